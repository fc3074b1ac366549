/*
 * Runs the full-screen player view for a shared media controller. When the view is created, it
 * copies the controller's metadata, position, play state and audio format into the binding. It
 * also hands the buttons, seek widgets, swipe detector and metadata listener to helper objects
 * that are given this fragment. A main-thread runnable refreshes position, duration and the wave
 * animation every 100 ms while the fragment is started. Artwork colors are computed in background
 * coroutines tracked by artworkJob and animated from the last* fields, which then become the next
 * starting point.
 */
package com.calvidex.musicplay.ui.player

import app.ui.actions.PlaybackButtonListener
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.databinding.FragmentPlayerBinding
import com.google.android.material.color.MaterialColors
import colors.ColorTransformer.transform as adjustColor
import formatinfo.FormatInfo.describe as toDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.ColorAnimatorListener
import app.player.ui.MediaMetadataChangeListener
import app.player.ui.PlayerButtonClickListener
import app.player.ui.SeekBarListener
import app.player.ui.SwipeGestureListener
import playback.applyArtworkTheme
import playback.applyThemeColors
import playback.loadArtworkColors
import playback.restoreDefaultColors
import playback.startColorAnimators
import colortypes.ColorType
import app.audio.format.AudioFormatDetails
import app.audio.format.FileResolver.animate as clearState
import util.formatTime
import app.audio.format.FileResolver.resolveFormats as getCurrentFormat
import app.ui.player.WavyProgressDrawable

class PlayerFragment : Fragment() {

    @JvmField
    var _binding: FragmentPlayerBinding? = null
    /**
     * Throws outside that window, so code that can run late, such as updateFormatLabel and its
     * fade end action, checks _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated from MainActivity.controllerFuture; get() there blocks the main thread
     * until the future completes.
     */
    lateinit var player: MediaController
    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread and can write views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned first thing in onViewCreated; any read before that throws because it is lateinit.
     */
    internal lateinit var context: Context


    /**
     * Holds the newest theme coroutine. Each new theme request cancels the previous one before
     * replacing it, and onPause, onStop and onDestroyView cancel it too.
     */
    private var artworkJob: Job? = null
    /**
     * Kept so onDestroyView can remove exactly the listener that onViewCreated added to the
     * controller.
     */
    private var metadataListener: Player.Listener? = null

    /**
     * When non-null, animateColors reads theme attributes from it instead of context;
     * resetBackground sets it back to null.
     */
    var fallbackContext: Context? = null

    /**
     * Built in onViewCreated; progressUpdater and the play-state sync toggle its wave animation.
     */
    lateinit var progressDrawable: WavyProgressDrawable



    /**
     * Read once when the fragment is constructed, so a setting changed later only affects a new
     * fragment instance.
     */
    @JvmField
    val prefs = MainActivity.appContext.getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE)

    /**
     * Both flags default to false when missing. This one decides whether onViewCreated passes a
     * format to the label, and defaultProgressBar shows the Slider instead of the wavy SeekBar.
     */
    @JvmField
    val showAudioQualityInfo = prefs.getBoolean("audio_quality_info", false)
    val defaultProgressBar =prefs.getBoolean("default_progress_bar", false)

    override fun onPause() {
        super.onPause()
        artworkJob?.cancel()
        handler.removeCallbacks(progressUpdater )
    }

    override fun onResume() {
        super.onResume()
        MediaViewModelObject.showControl.value = true
        // progressUpdater reposts itself after every run, so a post here starts the loop and
        // removeCallbacks in onPause or onStop ends it.
        handler.post(progressUpdater)

    }

    override fun onStart() {
        super.onStart()
        MediaViewModelObject.showControl.value = true
        handler.post(progressUpdater)

    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(progressUpdater )
        artworkJob?.cancel()

    }

    /**
     * Start values for the next animateColors run, replaced once it has run 150 ms. They begin at
     * -1, which is opaque white as an ARGB int. onViewCreated seeds four of them from the theme,
     * and lastContrastColor stays -1 until the first run finishes.
     */
    var lastBackgroundColor = -1  //背景主色
    var lastAccentColor = -1  //背景重色
    var lastIconColor = -1  //图标色
    var lastSecondaryColor = -1  //背景次色
    var lastContrastColor = -1  //背景反差色

    private val seekBarListener = SeekBarListener(this)

    /**
     * Runs on Dispatchers.Default in a standalone scope that is not tied to the lifecycle, so only
     * the artworkJob cancel calls stop it.
     */
    fun changeBackground(drawable: Drawable) {
        artworkJob?.cancel()
        artworkJob = CoroutineScope(Dispatchers.Default).launch {
            applyArtworkTheme(drawable, this@PlayerFragment)
        }
    }

    // 从当前配色上下文（优先 fallbackContext）取色，并以动画过渡到新颜色
    suspend fun animateColors() {
        // Each color falls back to -1 if ctx's theme lacks the attribute. Background and contrast
        // are derived through adjustColor from the surface color and the icon color.
        val ctx = fallbackContext ?: context
        val surfaceColor = MaterialColors.getColor(ctx, R.attr.colorSurface, -1)
        val textColor = MaterialColors.getColor(ctx, R.attr.colorOnSurface, -1)
        val subTextColor = MaterialColors.getColor(ctx, R.attr.colorOnSurfaceVariant, -1)
        val accentColor = MaterialColors.getColor(ctx, R.attr.colorPrimary, -1)
        val iconColor = MaterialColors.getColor(ctx, R.attr.colorSecondaryContainer, -1)
        val secondaryColor = MaterialColors.getColor(ctx, R.attr.colorOnSecondaryContainer, -1)
        val activeTrackTint = ContextCompat.getColorStateList(ctx, R.color.player_track_active)
        val inactiveTrackTint = ContextCompat.getColorStateList(ctx, R.color.player_track_inactive)
        val controlColor = MaterialColors.getColor(ctx, R.attr.colorAccent, -1)
        val backgroundColor = adjustColor(surfaceColor, ColorType.COLOR_BACKGROUND_ELEVATED, ctx)
        val contrastColor = adjustColor(iconColor, ColorType.COLOR_CONTRAST_FAINTED, ctx)

        // Each animator runs from the color stored by the previous run to the new one.
        // ColorAnimatorListener receives the fragment and an index for each animator.
        val backgroundAnimator = ValueAnimator.ofArgb(lastBackgroundColor, backgroundColor)
        val accentAnimator = ValueAnimator.ofArgb(lastAccentColor, accentColor)
        val iconAnimator = ValueAnimator.ofArgb(lastIconColor, iconColor)
        val secondaryAnimator = ValueAnimator.ofArgb(lastSecondaryColor, secondaryColor)
        val contrastAnimator = ValueAnimator.ofArgb(lastContrastColor, contrastColor)
        accentAnimator.addUpdateListener(ColorAnimatorListener(this, 2))
        accentAnimator.duration = 300L
        iconAnimator.addUpdateListener(ColorAnimatorListener(this, 3))
        iconAnimator.duration = 300L
        secondaryAnimator.addUpdateListener(ColorAnimatorListener(this, 4))
        secondaryAnimator.duration = 300L
        contrastAnimator.addUpdateListener(ColorAnimatorListener(this, 0))
        backgroundAnimator.addUpdateListener(ColorAnimatorListener(this, 1))
        backgroundAnimator.duration = 300L

        // The animators are started on the main thread because their update listeners change
        // views.
        withContext(Dispatchers.Main) {
            startColorAnimators(
                this@PlayerFragment,
                backgroundAnimator,
                accentAnimator,
                iconAnimator,
                secondaryAnimator,
                contrastAnimator
            )
        }
        // If the job is cancelled during this delay, delay throws and the last* fields keep their
        // old values, so the next run still starts from the previously recorded colors.
        delay(150)

        lastBackgroundColor = backgroundColor
        lastAccentColor = accentColor
        lastIconColor = iconColor
        lastSecondaryColor = secondaryColor
        lastContrastColor = contrastColor
        // A theme job clears its own handle only: a newer job started meanwhile stays cancellable.
        if (artworkJob === currentCoroutineContext()[Job]) artworkJob = null

        // Text colors, track tints and the control color are applied without animation, once the
        // background transition is already under way.
        withContext(Dispatchers.Main) {
            applyThemeColors(
                this@PlayerFragment,
                textColor,
                subTextColor,
                surfaceColor,
                activeTrackTint,
                inactiveTrackTint,
                controlColor
            )
        }
    }

    fun resetBackground() {
        artworkJob?.cancel()
        // Cleared before the launch, so any animateColors call from then on reads colors from the
        // fragment's own context.
        fallbackContext = null
        artworkJob = CoroutineScope(Dispatchers.Default).launch {
            restoreDefaultColors(this@PlayerFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: the resource lookups and drawable loads below all read context.
        context = requireContext()
        player = MainActivity.controllerFuture.get()

        val seekBar = binding.seekBar
        val slider = binding.slider

        // Seeds the start colors from the current theme, so the first transition begins at the
        // colors on screen rather than at -1.
        lastBackgroundColor = MaterialColors.getColor(binding.root, R.attr.colorSurface)
        lastAccentColor = MaterialColors.getColor(binding.root, R.attr.colorPrimary)
        lastSecondaryColor = MaterialColors.getColor(binding.root, R.attr.colorOnSecondaryContainer)
        lastIconColor = MaterialColors.getColor(binding.root, R.attr.colorSecondaryContainer)

        // Each dimension is rounded to whole pixels by getDimensionPixelSize, then widened to
        // Float for the drawable.
        val waveLengthPx = context.resources.getDimensionPixelSize(R.dimen.wavy_wavelength).toFloat()
        val amplitudePx = context.resources.getDimensionPixelSize(R.dimen.wavy_amplitude).toFloat()
        val speedPx = context.resources.getDimensionPixelSize(R.dimen.wavy_speed).toFloat()
        val strokeWidthPx = context.resources.getDimensionPixelSize(R.dimen.wavy_stroke_width).toFloat()


        binding.backButton.setOnClickListener(PlayerButtonClickListener(this, 0))

        binding.lyricsButton.setOnClickListener(PlayerButtonClickListener(this, 1))
        binding.titleText.text = player.mediaMetadata.title
        binding.artistText.text = player.mediaMetadata.artist
        // Artwork and its colors load only when the metadata has a URI. lifecycleScope cancels the
        // color load if the fragment is destroyed.
        player.mediaMetadata.artworkUri?.let { uri ->
            Glide.with(binding.root).load(uri).into(
                binding.artworkView
            )
            lifecycleScope.launch {
                loadArtworkColors(this@PlayerFragment, uri)
            }
        }

        // With the setting off, null is passed, which fades the label out or leaves it hidden.
        val fmt = player.getCurrentFormat()
        // 根据设置决定是否显示音频格式
        if (_binding != null) updateFormatLabel( if (showAudioQualityInfo)  fmt.toDetails() else null)

        // Registered on the controller that outlives this view; onDestroyView removes it through
        // metadataListener.
        metadataListener = MediaMetadataChangeListener(this).also { player.addListener(it) }

        binding.playPauseButton.setOnClickListener(PlayerButtonClickListener(this, 2))
        // 配置进度条的波形参数
        progressDrawable = WavyProgressDrawable().apply {
            // The wave starts still; the play-state block below and progressUpdater start it only
            // while playback runs.
            wavelength = waveLengthPx
            waveHeight = amplitudePx
            phaseSpeed = speedPx
            strokeWidth = strokeWidthPx
            tapered = true
            setAnimating(false)
            setTint(MaterialColors.getColor(seekBar, R.attr.colorPrimary))
        }

        seekBar.progressDrawable = progressDrawable

        seekBar.setOnSeekBarChangeListener(seekBarListener)

        // Only user drags seek. progressUpdater sets the value programmatically with fromUser
        // false, so its updates never feed back into seekTo.
        slider.addOnChangeListener { _, value, fromUser -> if (fromUser) player.seekTo(value.toLong()) }


        // 设置最大值
        seekBar.max = 0
        val maxDuration = 0
        // A Slider needs valueTo above valueFrom (0), or it throws when drawn.
        slider.valueTo = maxOf(maxDuration, 1).toFloat()

        // 重置当前进度
        slider.value = 0F
        // This 0..1 range is a placeholder until a known duration replaces it below or in
        // progressUpdater.
        seekBar.progress = 0
        // Only one of the two widgets is shown, but progressUpdater keeps both in step.
        if (defaultProgressBar) {
            slider.visibility = View.VISIBLE
            seekBar.visibility = View.GONE
        } else {
            slider.visibility = View.GONE
            seekBar.visibility = View.VISIBLE
        }

        // 更新当前时间和总时间
        // An unknown duration is C.TIME_UNSET (negative), whose low 32 bits are not 0.
        if (player.duration > 0) {
            // Duration and position are in milliseconds; a 3-minute track gives a max of 180000.
            seekBar.max = player.duration.toInt()
            slider.valueTo = player.duration.toFloat()
            slider.value = player.currentPosition.toFloat()
            seekBar.progress = player.currentPosition.toInt()
            binding.positionText.text = formatTime(player.currentPosition)
            binding.durationText.text = formatTime(player.duration)
        }

        // 同步播放按钮状态
        if (player.isPlaying) {
            // Tag 1 marks the pause icon and tag 2 the play icon, so drawables are reloaded only
            // when the state changes. A paused player that is buffering leaves the button
            // untouched.
            progressDrawable.setAnimating(true)
            if (binding.playPauseButton.tag != 1) {
                binding.playPauseButton.icon = ContextCompat.getDrawable(context, R.drawable.player_pause)
                binding.playPauseButton.background = ContextCompat.getDrawable(context, R.drawable.play_button_bg_playing)
                binding.playPauseButton.icon.clearState()
                binding.playPauseButton.background.clearState()
                binding.playPauseButton.tag = 1
            }
        } else {
            progressDrawable.setAnimating(false)
            if (player.playbackState != Player.STATE_BUFFERING) {
                if (binding.playPauseButton.tag != 2) {
                    binding.playPauseButton.icon = ContextCompat.getDrawable(context, R.drawable.player_play)
                    binding.playPauseButton.background = ContextCompat.getDrawable(context, R.drawable.play_button_bg_paused)
                    binding.playPauseButton.icon.clearState()
                    binding.playPauseButton.background.clearState()
                    binding.playPauseButton.tag = 2
                }
            }

        }

        binding.nextButton.setOnClickListener( PlayerButtonClickListener(this, 3))
        binding.previousButton.setOnClickListener( PlayerButtonClickListener(this, 4))

        binding.queueButton.setOnClickListener(PlaybackButtonListener( 4))

        // 手势事件
        val gestureDetector = GestureDetector(context, SwipeGestureListener(this))
        // Returns whatever the detector reports, so a touch counts as consumed only when the
        // detector handles it.
        binding.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Reads binding on every run, so it must not run after onDestroyView;
     * removeCallbacksAndMessages there drops any pending post.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            // While the thumb is held, the bar and its stopped wave are left to SeekBarListener.
            val held = binding.seekBar.isPressed
            // Neither branch runs while held, so the wave state stays as SeekBarListener left it.
            if (!held && player.isPlaying == false) {
                progressDrawable.setAnimating(false)
            } else if (!held) {
                progressDrawable.setAnimating(true)
            }
            // 获取当前播放进度
            val currentPosition = player.currentPosition
            // A new track (or one whose length became known) resets the range and total time.
            val duration = player.duration
            // A changed duration is detected by comparing it with seekBar.max. Moving from a
            // 180000 ms track to a 240000 ms track resets the max, valueTo and total-time text
            // once.
            if (duration > 0 && binding.seekBar.max != duration.toInt()) {
                binding.seekBar.max = duration.toInt()
                binding.slider.valueTo = duration.toFloat()
                binding.durationText.text = formatTime(duration)
            }

            // 更新时间和进度条
            binding.positionText.text = formatTime(currentPosition)
            if (!held) binding.seekBar.progress = currentPosition.toInt()
            // A Slider throws if its value leaves its range, so the position is clamped. For
            // example, a position of 1500 while valueTo is still the placeholder 1 is set to 1.
            binding.slider.value = currentPosition.toFloat().coerceIn(0f, binding.slider.valueTo)

            // 每隔100ms更新一次进度
            handler.postDelayed(this, 100)
        }
    }


    // 自定义：根据 AudioFormatDetails 渲染到 formatLabel
    @SuppressLint("SetTextI18n")
    fun bindFormatLabel(fmt: AudioFormatDetails) {
        // Sets a leading badge and a parameter line on the label. Missing fields are skipped, and
        // if all are missing the text is empty.
        val tv = binding.formatLabel

        // This mapping depends on enum declaration order. Spatial-format ordinals 3–6 (surround)
        // share one badge and 7–10 (Dolby) share another. Any other format falls back to the
        // quality ordinal, and an unmatched quality gives no badge.
        val badgeRes: Int? = when (fmt.spatialFormat.ordinal) {
            3, 4, 5, 6 -> R.drawable.badge_surround
            7, 8, 9, 10 -> R.drawable.badge_dolby
            else -> when (fmt.quality.ordinal) {
                1 -> R.drawable.badge_lossy
                2 -> R.drawable.badge_cd
                3 -> R.drawable.badge_hd
                4 -> R.drawable.badge_hires
                else -> null
            }
        }

        val badge: Drawable? = badgeRes?.let { res ->
            ContextCompat.getDrawable(context, res)?.apply {
                // The badge is 18 dp, which is 54 px at density 3.0. The bounds must be set
                // because setCompoundDrawablesRelative draws with the drawable's existing bounds.
                val size = (18 * context.resources.displayMetrics.density).toInt()
                setBounds(0, 0, size, size)
            }
        }
        tv.setCompoundDrawablesRelative(badge, null, null, null)
        // 组装副标题（参数 + 码率）
        val paramsParts = mutableListOf<String>()
        // For 24-bit, 96000 Hz, 2 channels and a bitrate of 320000, the text reads "24bit /
        // 96.0kHz / 2ch / 320kbps".
        fmt.bitDepth?.let { paramsParts += "${it}bit" }
        fmt.sampleRate?.let { paramsParts += "${it / 1000f}kHz" }
        fmt.sourceChannels?.let { paramsParts += "${it}ch" }
        fmt.bitrate?.let { paramsParts += "${it / 1000}kbps" }
        tv.text = paramsParts.joinToString(" / ")

    }

    fun openNavigation() {
        // Moves to the lyric destination through the fragment's NavController.
        findNavController().navigate(R.id.nav_lyric)
    }

    fun updateFormatLabel(newFmt: AudioFormatDetails?) {
        // Returns silently when the view is gone, so calls that arrive after onDestroyView do
        // nothing.
        val v = _binding ?: return
        val tv = v.formatLabel

        // 1) 同一个格式 → 不处理
        val cur = tv.getTag(R.id.format_label_tag) as AudioFormatDetails?
        if (cur == newFmt) return

        // 2) 取消上一轮仍在排队/运行的动画
        (tv.getTag(R.id.anim_pending) as ViewPropertyAnimator?)?.cancel()
        (tv.getTag(R.id.anim_pending_hide) as ViewPropertyAnimator?)?.cancel()

        // 3) 空内容的过滤逻辑
        val presentEmpty = (newFmt == null)
        // INVISIBLE is set only by this method's own fade end action, so here it means the label
        // already shows nothing.
        val alreadyHidden = (tv.visibility == View.INVISIBLE)
        // 变空且已不可见：直接返回（没有要做的动画）
        if (presentEmpty && alreadyHidden) return

        // 4) 先把“将要被替换掉的旧内容”绑定上去（淡出动画要展示旧文本）
        if (cur != null) {
            bindFormatLabel(cur)
        }

        // 记录“目标内容”（可能是 null）
        tv.setTag(R.id.format_label_tag, newFmt)


        // 5) 淡出旧内容；结束后换上新内容，没有新内容时隐藏
        (tv.getTag(R.id.anim_pending_hide) as ViewPropertyAnimator?)?.cancel()
        // A ViewPropertyAnimator runs its end action only when the animation ends normally, so
        // earlier cancelled fades never apply stale content. A change from A to B fades A out over
        // 300 ms, binds B and fades it in over 300 ms. A change from A to null fades out and hides
        // the label. A change from null to B fades an already blank label, then shows B.
        tv.setTag(
            R.id.anim_pending_hide,
            tv.animate()
                .alpha(0f)
                .setDuration(300L)
                .withEndAction {
                    if (_binding == null) return@withEndAction
                    if (newFmt != null) {
                        bindFormatLabel(newFmt)
                        tv.visibility = View.VISIBLE
                        // Stored so the next call can cancel this fade-in before it starts its
                        // own.
                        tv.setTag(R.id.anim_pending, tv.animate().alpha(1f).setDuration(300L))
                    } else {
                        tv.visibility = View.INVISIBLE
                    }
                }
        )
    }



    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        _binding = FragmentPlayerBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All of these steps run on the main thread, so progressUpdater cannot run between
        // clearing _binding and removing the callbacks that would read it.
        artworkJob?.cancel()
        // The controller outlives this view; its listener goes with the view.
        metadataListener?.let { player.removeListener(it) }
        metadataListener = null
        _binding = null
        handler.removeCallbacksAndMessages(null)
    }
}
