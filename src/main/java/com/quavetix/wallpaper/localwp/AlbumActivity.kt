/*
 * Shows local media records in a four-column grid grouped into named albums. The user ticks one
 * record, previews it full-screen as an image or a video, and then either returns its file path or
 * routes to the set page. Album data arrives from AlbumViewModel through LiveData and is cached in
 * albumEntries, which the drop-down popup uses to switch albums. Selection lives on each
 * RecordsBean plus selectedRecord, and the grid, the preview and both action buttons are restyled
 * from it. The VideoPlayView is created lazily by showPreview, released whenever the preview
 * closes or the activity pauses, and rebuilt in onResume.
 */
package com.quavetix.wallpaper.localwp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.R
import com.beckonandroid.server.ctseligib.a.databinding.ActivityAlbumFakeBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.setShapeBackground
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.ui.GridSpaceDecoration
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import java.io.File
import kotlin.jvm.JvmField
import unnamed.DisplayUtils
import unnamed.ErrorReporter
import unnamed.MessageBus
import unnamed.NatureTheme
import unnamed.StatusBarUtils
import unnamed.ThemeChecker

@Route(path = "/fake/album")
class AlbumActivity : AbstractActivity<ActivityAlbumFakeBinding>() {
    /**
     * Filled from the "albumType" extra by ARouter injection. With 2, thumbnails hide the duration
     * badge and previews show a still image; any other value shows durations and the video
     * preview.
     */
    @Autowired
    @JvmField
    var albumType: Int = 1

    /**
     * When true, confirming a selection posts the file path and finishes instead of routing to
     * /fake/localSet.
     */
    @Autowired
    @JvmField
    var selectFile: Boolean = false

    /**
     * Byte limit checked only in file-pick mode; the default Long.MAX_VALUE lets any file through.
     */
    @Autowired
    @JvmField
    var maxFileSize: Long = Long.MAX_VALUE

    private val viewModel: AlbumViewModel by viewModels()
    /**
     * Null whenever no preview is playing. showPreview creates it, and the back, close and pause
     * paths release and clear it.
     */
    private var videoPlayView: VideoPlayView? = null
    private var popupView: AlbumPopupView? = null
    private lateinit var mAdapter: BaseQuickAdapter<RecordsBean, BaseViewHolder>
    /**
     * Latest album list, indexed by tabIndex; the popup reads it to offer album names.
     */
    private val albumEntries = mutableListOf<Map.Entry<String, ArrayList<RecordsBean>>>()
    /**
     * The ticked record, or null. Each selection handler clears the previous record's flag first,
     * so at most one record stays selected.
     */
    private var selectedRecord: RecordsBean? = null
    /**
     * Last record shown in the preview, kept so onResume can rebuild the preview after onPause
     * released the player.
     */
    private var previewRecord: RecordsBean? = null
    /**
     * Starts at -1, so the first LiveData emission always replaces the grid rather than appending
     * to it.
     */
    private var lastTabIndex: Int = -1
    private var tabIndex: Int = 0
    /**
     * Shared by tvSelect and tvUpload; onUploadButtonClick tells them apart by view identity.
     */
    private var uploadClickListener: View.OnClickListener = View.OnClickListener { onUploadButtonClick(it) }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAlbumFakeBinding =
        ActivityAlbumFakeBinding.inflate(inflater)

    override fun initView() {
        StatusBarUtils.setStatusBarMode(this, false)
        if (!ThemeChecker.isDefault() && NatureTheme.isEnabled()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            binding.ivPreviewBack.setImageResource(R.drawable.ic_sys_back_nature)
        }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        setupRecycler()
        initPopup()
        binding.tvSelect.setOnClickListener(uploadClickListener)
        binding.tvPreview.setOnClickListener { onConfirmClick(it) }
        updateNextButton(false)
    }

    override fun observeData() {
        viewModel.getAlbumLiveData().observe(this) { onAlbumListChanged(it) }
        viewModel.loadAlbums(albumType)
    }

    override fun onBackPressed() {
        // While the preview is open, back closes it and frees the player instead of leaving the
        // screen.
        if (binding.clPreview.visibility == View.VISIBLE) {
            binding.clPreview.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            videoPlayView?.release()
            videoPlayView = null
            return
        }
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // Releasing here stops playback in the background; onResume rebuilds the player if the
        // preview is still visible.
        videoPlayView?.release()
        videoPlayView = null
    }

    override fun onResume() {
        super.onResume()
        // The player is released in onPause, so rebuild the preview if it is still showing
        val record = previewRecord?.takeIf { binding.clPreview.visibility == View.VISIBLE } ?: return
        showPreview(record)
    }

    fun loadPreview(entity: RecordsBean) {
        // albumType 2 loads the full sourceUrl into the image view. Other types show the
        // sourceUrlSmall cover until the player reports it is ready or shows a frame.
        if (albumType == 2) {
            binding.ivPreviewImage.visibility = View.VISIBLE
            binding.videoContainer.visibility = View.GONE
            Glide.with(this)
                .load(entity.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivPreviewImage)
        } else {
            binding.videoContainer.visibility = View.VISIBLE
            binding.ivPreviewImage.visibility = View.GONE
            binding.ivVideoCover.visibility = View.VISIBLE
            Glide.with(this)
                .load(entity.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivVideoCover)
        }
        // showPreview creates a player before calling here, so this return only matters for direct
        // calls.
        val playView = videoPlayView ?: return
        // The cover hides on ready or first frame. The spinner shows while stalled or buffering,
        // and hides on ready, resume or error.
        playView.setOnVideoStateListener(object : VideoPlayView.OnVideoStateListener {
            override fun onVideoReady(endTime: Int) {
                binding.ivVideoCover.visibility = View.GONE
                binding.videoLoading.visibility = View.GONE
            }

            override fun onVideoStopped() {}
            override fun onVideoStalled(endTime: Int) {
                binding.videoLoading.visibility = View.VISIBLE
            }

            override fun onVideoCompleted() {}
            override fun onVideoBuffering(endTime: Int) {
                binding.videoLoading.visibility = View.VISIBLE
            }

            override fun onVideoResumed(endTime: Int) {
                binding.videoLoading.visibility = View.GONE
            }

            override fun onVideoFirstFrame(endTime: Int) {
                binding.ivVideoCover.visibility = View.GONE
            }

            override fun onError(errCode: Int, errMsg: String) {
                ErrorReporter.report("$errMsg:$errCode")
                binding.videoLoading.visibility = View.GONE
            }
        })
        // Emptying the container first lets the same player view be added again on later previews,
        // since adding a view that still has a parent throws.
        binding.viewVideoItemVideoParent.removeAllViews()
        binding.viewVideoItemVideoParent.addView(playView)
        // Playback starts only once the player signals that its data has loaded.
        playView.setLoadCompleteListener {
            playVideo(playView)
        }
        playView.setData(entity, 0)
    }

    private fun onUploadButtonClick(view: View) {
        if (selectedRecord == null) {
            ToastUtils.showShort("请选择素材")
        }
        // tvUpload carries this label exactly when updateUploadButton(false) last ran, meaning the
        // previewed record is not ticked.
        if (view === binding.tvUpload && binding.tvUpload.text.contains("请选择照片")) {
            ToastUtils.showShort("请选择素材")
            return
        }
        val record = selectedRecord ?: return
        // The stored record must still be flagged; the tick handlers clear selectedRecord when
        // they untick it.
        if (!record.isSelected()) {
            ToastUtils.showShort("请选择素材")
            return
        }
        // When opened for file picking, hand the path back instead of opening the set page
        if (selectFile) {
            val file = File(record.sourceUrl)
            if (!file.exists()) return
            // The toast rounds the limit down to whole megabytes: 5242880 bytes shows 5, and
            // 1572864 shows 1.
            if (file.length() > maxFileSize) {
                ToastUtils.showShort("图片超过" + maxFileSize / 1024 / 1024 + "M无法上传")
            } else {
                MessageBus.post("filePath", record.sourceUrl)
                finish()
            }
        } else {
            // The chosen record and albumType go to the set page, and this activity is not
            // finished.
            ARouter.getInstance().build("/fake/localSet")
                .withInt("albumType", albumType)
                .withSerializable("entity", record)
                .navigation()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onItemClick(helper: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping a cell opens its preview; ticking goes through the cell's iv_select listener
        // instead.
        showPreview(mAdapter.data[position])
    }

    /**
     * Ticking the already selected record leaves nothing selected. Its flag is cleared as the
     * previous selection, and it then gets the negation of its earlier true state.
     */
    private fun onItemSelect(entity: RecordsBean, view: View) {
        val isSelected = entity.isSelected()
        selectedRecord?.setSelected(false)
        entity.setSelected(!isSelected)
        selectedRecord = if (entity.isSelected()) entity else null
        updateUploadButton(entity.isSelected())
        updateNextButton(selectedRecord?.isSelected() == true)
        mAdapter.notifyDataSetChanged()
    }

    private fun onAlbumSwitchClick(view: View) {
        if (albumEntries.isEmpty()) return
        if (popupView?.isShowing == true) return
        // A fresh popup is built each time from the current entries, and picking index i swaps the
        // grid and name to album i. lastTabIndex is left as is, so the next emission replaces the
        // grid.
        popupView = AlbumPopupView(this, albumEntries) { selected ->
            tabIndex = selected
            val entry = albumEntries[selected]

            mAdapter.setList(entry.value)
            binding.tvAlbumName.text = entry.key
        }
        popupView!!.showAsDropDown(binding.rlToolbar)
    }

    private fun onConfirmClick(view: View) {
        // With no ticked record, this shows only the prompt toast.
        selectedRecord?.let { showPreview(it) } ?: ToastUtils.showShort("请选择素材")
    }

    private fun onPreviewCloseClick(view: View) {
        binding.clPreview.visibility = View.GONE
        binding.clContent.visibility = View.VISIBLE
        videoPlayView?.release()
        videoPlayView = null
    }

    private fun onAlbumListChanged(list: List<MutableMap.MutableEntry<String, ArrayList<RecordsBean>>>) {
        // A changed tab replaces the grid and records the tab, while an unchanged one appends only
        // the new tail. Example: the grid shows 40 items and the album now holds 60, so items 40
        // to 59 are added.
        if (tabIndex != lastTabIndex) {
            // A tabIndex past the list's end leaves the grid as it is, but the cache is still
            // refreshed.
            if (list.size > tabIndex) {
                binding.tvAlbumName.text = list[tabIndex].key
                mAdapter.setList(list[tabIndex].value)
            }
            albumEntries.clear()
            albumEntries += list
            lastTabIndex = tabIndex
        } else {
            // Same album: append only the items not shown yet
            if (list.size > tabIndex) {
                // subList needs the adapter count to be no larger than the album size, otherwise
                // it throws.
                val value = list[tabIndex].value.run {
                    subList(mAdapter.data.size, size)
                }
                mAdapter.addData(value)
            }
            albumEntries.clear()
            albumEntries += list
        }
        // The loading view hides after any emission, including an empty list.
        binding.loadingView.gone()
    }

    private fun updateNextButton(enabled: Boolean) {
        // Enabled means a record is ticked: tvPreview turns opaque black, and tvSelect takes the
        // accent background and the next-step label.
        if (enabled) {
            binding.tvPreview.setTextColor(Color.parseColor("#000000"))
            binding.tvSelect.setTextColor(Color.parseColor("#ffffff"))
            binding.tvSelect.text = "下一步"
            binding.tvSelect.setShapeBackground("#DA50F2", "16", "16", "16", "16")
        } else {
            binding.tvPreview.setTextColor(Color.parseColor("#4d000000"))
            binding.tvSelect.setTextColor(Color.parseColor("#000000"))
            binding.tvSelect.setShapeBackground("#DBE0EA", "16", "16", "16", "16")
            binding.tvSelect.text = "请选择照片"
        }
    }


    private fun updateUploadButton(selected: Boolean) {
        // Styles the preview's button and tick icon. The label set here is what
        // onUploadButtonClick checks before uploading.
        if (selected) {
            binding.tvUpload.setShapeBackground("#DA50F2", "16", "16", "16", "16")
            binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
            binding.ivPreviewSelect.setImageResource(R.drawable.selfmade_pic_sel)
            binding.tvUpload.text = "下一步"
        } else {
            binding.tvUpload.setTextColor(Color.parseColor("#000000"))
            binding.tvUpload.setShapeBackground("#DBE0EA", "16", "16", "16", "16")
            binding.ivPreviewSelect.setImageResource(R.drawable.fake_selfmade_preview_unsel)
            binding.tvUpload.text = "请选择照片"
        }
    }

    private fun setupRecycler() {
        mAdapter = object : BaseQuickAdapter<RecordsBean, BaseViewHolder>(
            R.layout.adapter_lazy_location,
            null
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: RecordsBean
            ) {
                if (albumType == 2) {
                    helper.setGone(R.id.ll_video_duration, true)
                } else {
                    helper.setText(R.id.tv_duration, formatDuration(item.duration))
                }
                helper.setImageResource(
                    R.id.iv_select,
                    (if (item.isSelected()) R.drawable.fake_selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
                )
                // The listener is reattached on every bind and reads the holder's position when
                // tapped, so recycled cells act on their current item.
                helper.getView<View>(R.id.iv_select).setOnClickListener {
                    onSelectClick(
                        helper,
                        this@AlbumActivity, it
                    )
                }
                Glide.with(this@AlbumActivity)
                    .load(item.sourceUrlSmall)
                    .error(R.mipmap.ic_launcher)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(16f))))
                    .into(helper.getView<ImageView>(R.id.iv_item_img))
            }

            private fun onSelectClick(
                helper: BaseViewHolder,
                activity: AlbumActivity,
                view: View
            ) {
                // adapterPosition is -1 while the holder is detached or mid-update, so taps at
                // out-of-range positions are ignored.
                if (helper.adapterPosition < 0 || helper.adapterPosition >= activity.mAdapter.data.size) return
                val data: MutableList<RecordsBean> = activity.mAdapter.data
                val entity = data[helper.adapterPosition]
                val selected = !entity.isSelected()
                // Follows the same single-selection rule as onItemSelect, but the preview's upload
                // button is left untouched.
                activity.selectedRecord?.setSelected(false)
                entity.setSelected(selected)
                activity.selectedRecord = if (selected) entity else null
                activity.mAdapter.notifyDataSetChanged()
                activity.updateNextButton(activity.selectedRecord?.isSelected() == true)
            }

            private fun formatDuration(duration: Long): String {
                // Milliseconds become whole seconds before being split. 65000 gives 01:05, and
                // 3725000 gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours appear
                // only when nonzero.
                val seconds = duration.toInt() / 1000
                val hours = seconds / 3600
                val minutes = seconds % 3600 / 60
                val secs = seconds % 3600 % 60
                return if (hours <= 0) {
                    "" + (if (minutes < 10) "0$minutes" else minutes) + ':' +
                            if (secs < 10) "0$secs" else secs
                } else {
                    (if (hours < 10) "0$hours" else hours).toString() + ':' + (if (minutes < 10) "0$minutes" else minutes) + ':' + if (secs < 10) "0$secs" else secs
                }
            }
        }
        binding.rvAlbum.run {
            layoutManager = GridLayoutManager(this@AlbumActivity, 4)
            addItemDecoration(
                GridSpaceDecoration(
                    4,
                    context.resources.getDimension(R.dimen.base_dp_4).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_6).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_12).toInt()
                )
            )
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this@AlbumActivity::onItemClick)
    }

    private fun initPopup() {
        binding.tvAlbumName.setOnClickListener { onAlbumSwitchClick(it) }
    }

    private fun showPreview(bean: RecordsBean) {
        // One player serves successive previews until a close or pause clears it.
        if (videoPlayView == null) {
            videoPlayView = VideoPlayView(this)
        }
        previewRecord = bean
        binding.clPreview.visibility = View.VISIBLE
        // INVISIBLE keeps the grid laid out beneath the preview, whereas closing restores it to
        // VISIBLE.
        binding.clContent.visibility = View.INVISIBLE
        binding.tvPreviewTitle.text = bean.title
        updateUploadButton(bean.isSelected())
        // Listeners are rebound on each call, so the tick and close buttons act on this bean.
        binding.ivPreviewBack.setOnClickListener { onPreviewCloseClick(it) }
        binding.ivPreviewSelect.setOnClickListener {
            onItemSelect(
                bean,
                it
            )
        }
        // Binding the shared listener here makes the tvUpload label check apply to the preview
        // button.
        binding.tvUpload.setOnClickListener(uploadClickListener)
        loadPreview(bean)
    }

    private fun playVideo(videoPlayView: VideoPlayView) {
        videoPlayView.play()
    }
}
