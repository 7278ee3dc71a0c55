/*
 * A category's id, its name, and whether it is selected.
 */
package com.wk.wallpaper.bean

class WallPaperCategoryBean(var id: Int = 0, var name: String = "", var isSelect: Boolean = false)
