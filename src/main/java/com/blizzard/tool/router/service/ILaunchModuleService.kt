/*
 * An ARouter provider type that adds no members to IProvider.
 */
package com.blizzard.tool.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ILaunchModuleService : IProvider
