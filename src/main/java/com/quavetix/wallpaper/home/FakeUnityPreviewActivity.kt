/*
 * Shows a vertically paged list of 3D wallpaper items. The page on screen hosts one shared player
 * view. The user can replace that page's background or emoji image through an album pick and a
 * system crop, and can apply the page's scene as the live wallpaper. CustomLayoutManager page
 * changes move the player view and reset the picked files. A path published on MessageBus starts a
 * crop, whose result is routed by currentType to the current content view. Applying saves the
 * config and scene name to SpHelper, then either broadcasts a scene change to the running service
 * or opens a setting screen and checks the service on return.
 */
package com.quavetix.wallpaper.home

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.beckonandroid.server.ctseligib.a.databinding.FakeActivityUnityPreviewBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.unity3d.player.MainViewModel
import com.wk.wallpaper.adapter.CustomLayoutManager
import com.wk.wallpaper.realpage.wallpaper4d.view.BaseUnityContentView
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import kotlin.jvm.JvmField
import unnamed.AppEventBus
import unnamed.ImageFileHelper
import unnamed.MessageBus
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.UiThreadHelper
import unnamed.WallpaperPermissionUtils
import unnamed.WallpaperRepository

@Route(path = "/fake/unityPreview")
class FakeUnityPreviewActivity :
    AbstractActivity<FakeActivityUnityPreviewBinding>(),
    CustomLayoutManager.OnPageListener {
    /**
     * Created once in initData and shared by every page. onPageChanged reparents it, and onPause
     * releases its surface texture when the activity finishes.
     */
    private lateinit var unityPlayerView: UnityPlayerView

    /**
     * Adapter position that observeEvents scrolls to; 0 means the first item.
     */
    @Autowired
    @JvmField
    var lastPosition: Int = 0

    /**
     * A value of 11 selects the relax item layout and attaches the two emoji buttons. Any other
     * value uses the gravity layout, with only the background button wired.
     */
    @Autowired
    @JvmField
    var wallpaperType: Int = 0
    private lateinit var adapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>
    private var layoutManager: CustomLayoutManager? = null
    /**
     * Content view of the page now on screen, set by onPageChanged. While it is null, crop results
     * and applyCurrentWallpaper change nothing.
     */
    private var unityContentView: BaseUnityContentView? = null
    /**
     * Crop destination files are assigned when a path arrives and read when the crop returns. All
     * three are cleared on each page change, so a crop finishing after a swipe finds null and is
     * skipped.
     */
    private var backgroundFile: File? = null
    private var emojiFile1: File? = null
    private var emojiFile2: File? = null
    /**
     * The four request codes are distinct, and onActivityResult dispatches on them.
     */
    private val requestCodeCrop = 102
    private val requestCodeWallpaperSet = 101
    private val requestCodeStorageSettings = 666
    private val requestCodeWallpaperSettings = 7788
    /**
     * Selects the image slot for the next pick: backgroundType (0), typeEmoji1 (1) or typeEmoji2
     * (2). It is read twice, when the path arrives and again when the crop returns.
     */
    private var currentType = 0
    private val typeEmoji1 = 1
    private val typeEmoji2 = 2
    private var backgroundType = 0
    private var isLoaded = false

    /**
     * Builds the adapter over WallpaperRepository.getItemList() and registers this activity as the
     * page listener. adapter is lateinit, so onPageChanged relies on this having run first.
     */
    private fun initRecyclerView() {
        val layoutId =
            if (wallpaperType == 11) {
                R.layout.fake_adapter_unity_preview_list_item_relax
            } else {
                R.layout.fake_adapter_unity_preview_list_item_gravity
            }
        adapter =
            object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(
                layoutId,
                WallpaperRepository.getItemList(),
            ) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: Wp3DItemData,
                ) {
                    Glide.with(context).load(item.preview_img)
                        .placeholder(R.drawable.icon_common_placeholder)
                        .into(helper.getView<ImageView>(R.id.iv_item_img))

                    // The callback receives true when a preview starts and false when it ends.
                    // Only the start is tracked.
                    helper.getView<BaseUnityContentView>(R.id.unity_content_view).setPreviewCallback {
                        // scrolling is locked while a preview is running
                        layoutManager?.setScrollEnabled(!it)

                        if (it) {
                            trackEvent("壁纸详情页_点击预览")
                        }
                    }

                    // Uses this row's own content view rather than unityContentView. A tap before
                    // its scene has loaded does nothing.
                    helper.getView<View>(R.id.ll_setting).setOnClickListener {
                        trackEvent("壁纸详情页_点击设为壁纸")
                        val view = helper.getView<BaseUnityContentView>(R.id.unity_content_view)
                        if (view.isSceneLoaded()) {
                            applyUnitySettings(view.unityConfig, view.sceneName)
                        }
                    }
                    // Each image button sets currentType before the permission flow, because both
                    // later steps read it.
                    helper.getView<View>(R.id.tv_background).setOnClickListener {
                        currentType = backgroundType
                        checkStoragePermission()
                    }
                    // Emoji handlers are attached only in the relax layout chosen above for
                    // wallpaperType 11.
                    if (wallpaperType == 11) {
                        helper.getView<View>(R.id.tv_emoji_1)?.setOnClickListener {
                            currentType = typeEmoji1
                            checkStoragePermission()
                        }
                        helper.getView<View>(R.id.tv_emoji_2)?.setOnClickListener {
                            currentType = typeEmoji2
                            checkStoragePermission()
                        }
                    }
                }
            }

        // setOnPageListener sends onPageChanged and onPageRelease to this activity.
        layoutManager =
            CustomLayoutManager(this, 1).apply {
                setOnPageListener(this@FakeUnityPreviewActivity)
            }
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Saves the config and scene name first. If Unity3DWallpaperService is running, it sends the
     * package-restricted action_scene_change broadcast. Otherwise it opens
     * LiveWallpaperSettingDelegateActivity with the service class name under
     * requestCodeWallpaperSet. Any exception is printed and swallowed, and the saved values
     * remain.
     */
    private fun applyUnitySettings(
        config: String,
        sceneName: String,
    ) {
        SpHelper.putString("key_unity_setting_data", config)
        SpHelper.putString("key_setting_scene_name", sceneName)
        try {
            if (ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)) {
                val intent = Intent()
                intent.action = "action_scene_change"
                intent.setPackage(packageName)
                sendBroadcast(intent)
            } else {
                val intent = Intent(this, LiveWallpaperSettingDelegateActivity::class.java)
                intent.putExtra("componentName", Unity3DWallpaperService::class.java.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, requestCodeWallpaperSet)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has three outcomes. If access is granted, the album opens at once. If the rationale was
     * already shown (flag kept in SpHelper under the permission name), it goes straight to the
     * settings dialog. Otherwise it shows the rationale and then requests access: a grant opens
     * the album, a denial shows the settings dialog.
     */
    private fun checkStoragePermission() {
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openAlbum()
        } else {
            if (SpHelper.getBoolean(permission, false)) {
                showStoragePermissionDialog()
            } else {
                AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage(
                        Html.fromHtml(
                            "该功能需要你允许访问照片和视频权限"
                        ),
                    ).setPositiveButton("去授权") { dialog, which ->
                        dialog?.dismiss()
                        // Saved before the request, so a later call skips the rationale even if
                        // this request is denied.
                        SpHelper.putBoolean(permission, true)
                        WallpaperPermissionUtils.requestStoragePermission(
                            object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    openAlbum()
                                }

                                override fun onDenied() {
                                    showStoragePermissionDialog()
                                }
                            },
                        )
                    }.setNegativeButton("取消") { dialog, which ->
                        dialog?.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Opens the app's details settings under requestCodeStorageSettings. On return,
     * onActivityResult reruns checkStoragePermission, which opens the album if access was granted
     * there.
     */
    private fun showStoragePermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限申请")
            .setMessage(
                Html.fromHtml(
                    "请在<font color=\"#FF7C37\">[设置]</font>的 <br/>应用管理允许“访问相册权限“"
                ),
            ).setPositiveButton(
                "去授权",
            ) { dialog, which ->
                dialog?.dismiss()
                startActivityForResult(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(packageName),
                    requestCodeStorageSettings,
                )
            }.setNegativeButton("取消") { dialog, which ->
                dialog?.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Applies the on-screen page when WallpaperPermissionUtils reports permission. Otherwise it
     * offers the app settings screen, and the return under requestCodeWallpaperSettings runs this
     * method again.
     */
    private fun applyCurrentWallpaper() {
        if (WallpaperPermissionUtils.hasWallpaperPermission(this)) {
            unityContentView?.let {
                applyUnitySettings(it.unityConfig, it.sceneName)
            }
        } else {
            AlertDialog.Builder(this)
                .setTitle("壁纸使用权限")
                .setMessage(
                    Html.fromHtml(
                        "该功能需要你允许壁纸使用权限"
                    ),
                ).setPositiveButton(
                    "去授权",
                ) { dialog, which ->
                    dialog?.dismiss()
                    // Below API 23 the button only closes the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        startActivityForResult(
                            IntentUtils.getLaunchAppDetailsSettingsIntent(
                                packageName,
                            ),
                            requestCodeWallpaperSettings,
                        )
                    }
                }.setNegativeButton("取消") { dialog, which ->
                    dialog?.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Navigates to the album route with albumType 2 and selectFile true. A selected path is
     * handled by the MessageBus "filePath" observer in observeEvents.
     */
    private fun openAlbum() {
        ARouter.getInstance().build("/fake/album").withInt("albumType", 2).withBoolean(
            "selectFile",
            true,
        ).navigation()
    }

    private fun showSetSuccessToast() {
        ToastUtils.showShort("设置成功")
    }

    /**
     * Dispatches on the request code: wallpaper delegate, wallpaper settings, storage settings or
     * crop. Other codes are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success is judged by whether the service runs after the delegate returns, not by
        // resultCode.
        if (requestCode == requestCodeWallpaperSet) {
            if (ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)) {
                showSetSuccessToast()
            } else {
                ToastUtils.showShort("设置失败")
            }
        } else if (requestCode == requestCodeWallpaperSettings) {
            applyCurrentWallpaper()
        } else if (requestCode == requestCodeStorageSettings) {
            checkStoragePermission()
        } else if (requestCode == requestCodeCrop) {
            // Only a RESULT_OK crop is applied. The file is chosen by currentType; for example,
            // currentType 1 with emojiFile1 set calls setEmojiFile1 on the current view. A null
            // file skips the update.
            if (resultCode == Activity.RESULT_OK) {
                (if (currentType == backgroundType) {
                    backgroundFile
                } else if (currentType == typeEmoji1) {
                    emojiFile1
                } else if (currentType == typeEmoji2) {
                    emojiFile2
                } else {
                    null
                })?.let {
                    if (currentType == backgroundType) {
                        unityContentView?.setBackgroundFile(it)
                    } else if (currentType == typeEmoji1) {
                        unityContentView?.setEmojiFile1(it)
                    } else if (currentType == typeEmoji2) {
                        unityContentView?.setEmojiFile2(it)
                    }
                }
            }
        }
    }

    /**
     * Teardown happens only when finishing. Pausing for the album, crop or settings screens keeps
     * the scene loaded.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            UnityWallpaperManager
                .getActivityManager()
                .loadEmptyScene()
            unityPlayerView.mSurfaceTexture?.release()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater): FakeActivityUnityPreviewBinding =
        FakeActivityUnityPreviewBinding.inflate(inflater)

    /**
     * Registers the two AppEventBus listeners and the MessageBus path listener, all tied to this
     * activity as lifecycle owner. It also scrolls the list to lastPosition.
     */
    override fun observeEvents() {
        AppEventBus.get<Boolean>("EVENT_WALLPAPER_SET_SUCCESS")
            .observe(this) {
                UiThreadHelper.runOnUiThread {
                    showSetSuccessToast()
                }
            }

        AppEventBus
            .get<Int>("UNITY_WALLPAPER_EVENT")
            .observe(this) {
                // Each event reaches the current page's view 10 ms later on the UI thread. If no
                // page is shown yet, nothing is called.
                ThreadUtils.runOnUiThreadDelayed({
                    unityContentView?.onUnityWallpaperEvent()
                }, 10)
            }

        binding.recyclerView.scrollToPosition(lastPosition)

        // Starts an icon asset download on a fresh MainViewModel that the activity does not keep.
        MainViewModel().downloadAppIconAsset()
        // Makes a new crop file for each path and stores it in the slot named by currentType. A
        // background gets 1080x1920 with scaling. An emoji keeps the 300x300 default without
        // scale.
        MessageBus.observe("filePath", this) {
            val file = ImageFileHelper.createCropFile(this, true)
            val inputFile = File(it)
            var outputX = 300
            var outputY = 300
            var scale = true
            when (currentType) {
                backgroundType -> {
                    backgroundFile = file
                    outputX = 1080
                    outputY = 1920
                }

                typeEmoji1 -> {
                    emojiFile1 = file
                    scale = false
                }

                typeEmoji2 -> {
                    emojiFile2 = file
                    scale = false
                }
            }

            // Builds the system crop intent with the input image's MediaStore Uri as data. A JPEG
            // result is written to the output extra, not returned as data.
            val intent = Intent("com.android.camera.action.CROP")
            val imageUri = getMediaUri(this, inputFile)
            intent.setDataAndType(imageUri, "image/*")

            intent.putExtra("crop", "true")
            intent.putExtra("outputX", outputX)
            intent.putExtra("outputY", outputY)
            intent.putExtra("scale", scale)

            intent.putExtra("scaleUpIfNeeded", true) // 去黑边
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("noFaceDetection", true) // no face detection

            // From API 30 the output goes to ImageFileHelper.cropUri. Earlier versions get a file
            // Uri for the created file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra("output", ImageFileHelper.cropUri)
            } else {
                intent.putExtra("output", Uri.fromFile(file))
            }
            startActivityForResult(intent, requestCodeCrop)
        }
    }

    /**
     * Creates the shared player view before the list, so the first onPageChanged can attach it.
     * The activity manager is then initialised with the application context.
     */
    override fun initData() {
        StatusBarUtils.setStatusBarLightMode(this, false)
        unityPlayerView = UnityPlayerView(this)

        initRecyclerView()
        UnityWallpaperManager
            .getActivityManager()
            .init(applicationContext)

        binding.btnBack.setOnClickListener {
            onBackPressed()
            trackEvent("壁纸详情页_点击返回")
        }
        trackEvent("壁纸详情页_展示")
    }

    /**
     * Finds the MediaStore row whose DATA column equals the absolute path and returns the images
     * Uri with its id appended; id 42 gives .../images/media/42. With no match but an existing
     * file, it inserts a row with that path and returns the new Uri. Otherwise it returns null.
     */
    fun getMediaUri(
        context: Context,
        imageFile: File,
    ): Uri? {
        val filePath = imageFile.absolutePath
        val cursor: Cursor? =
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ",
                arrayOf(filePath),
                null,
            )

        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            // The cursor is closed in every branch before returning.
            cursor.close()
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                cursor?.close()
                return context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values,
                )
            } else {
                cursor?.close()
                null
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Views that are not BaseUnityContentView are ignored. Otherwise it makes the view current,
     * clears the three picked files, moves the player into it and binds the item at itemPosition.
     */
    override fun onPageChanged(
        view: View,
        itemPosition: Int,
    ) {
        if (view is BaseUnityContentView) {
            unityContentView = view
            backgroundFile = null
            emojiFile1 = null
            emojiFile2 = null
            // the single player view moves to the page now on screen
            (unityPlayerView.parent as? ViewGroup)?.removeView(unityPlayerView)
            view.setPlayerView(unityPlayerView)
            view.bindData(adapter.getItem(itemPosition))
        }
    }

    /**
     * Nothing happens when a page leaves. The player stays attached until the next onPageChanged
     * moves it.
     */
    override fun onPageRelease(
        view: View,
        itemPosition: Int,
    ) {
    }

    /**
     * Takes the event names from the click handlers and initData and discards them.
     */
    private fun trackEvent(tracker: String) {}
}
