// Stand-in for the XiangYun ad SDK's floating coin widget config; the stand-in platform has no float to show.
package com.xiang.yun.component.beans;

public class JindouFloatConfig {
}
