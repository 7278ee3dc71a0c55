package com.xm.interaction.model

import com.google.gson.Gson

/**
 * One 3D wallpaper of the data file. [composite_data] is the config handed to the Unity scene
 * [scene_name] as JSON; [type] 11 is a relax scene, any other a gravity one.
 */
class Wp3DItemData : Cloneable {
    var name = ""
    var type = 0
    var scene_name = ""
    var preview_img = ""
    var categories: List<Int> = emptyList()
    var asset = Asset()
    var composite_data = CompositeData()

    // A copy through JSON, so edits of the copy's config never reach this item.
    public override fun clone(): Wp3DItemData = Gson().let { it.fromJson(it.toJson(this), Wp3DItemData::class.java) }

    class Asset {
        var url = ""
    }

    class CompositeData {
        var config = Config()
    }

    class Config {
        private var openAudio = true
        private var backgroundPath = ""
        private var idleImagePath = ""
        private var dragImagePath = ""

        fun setOpenAudio(open: Boolean) {
            openAudio = open
        }

        fun setBackgroundPath(path: String) {
            backgroundPath = path
        }

        fun setIdleImagePath(path: String) {
            idleImagePath = path
        }

        fun setDragImagePath(path: String) {
            dragImagePath = path
        }
    }
}
