// Stand-in for the Unity player's view model (com.unity3d.player): the app icon asset lives on the
// engine's server, so there is nothing to fetch.
package com.unity3d.player

class MainViewModel {
    fun downloadAppIconAsset() {
    }
}
