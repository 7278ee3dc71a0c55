/*
 * Declares UtilityHolder, a BaseUtility subclass that cannot be instantiated from outside.
 */
package unnamed

class UtilityHolder private constructor() : BaseUtility()
