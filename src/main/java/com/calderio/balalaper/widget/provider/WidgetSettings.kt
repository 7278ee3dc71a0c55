package com.calderio.balalaper.widget.provider

// Where a widget is drawn: previewed inside the app, or as RemoteViews on the launcher.
enum class WidgetType { PREVIEW, REMOTE }

data class WidgetSettings(
    val data: String,
    val visible: Boolean,
    val transparent: Boolean? = null,
    val sizeLevel: Int? = null,
    val type: WidgetType = WidgetType.PREVIEW,
)
