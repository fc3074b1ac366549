/*
 * Shows a lyrics screen over a background made from the current track's artwork, and puts the
 * status bar back the way the activity had it. When the view is created, the fragment records the
 * status bar color and light-icon flag, registers a metadata listener on the shared
 * MediaController and loads the artwork; each later metadata change loads it again. Glide hands
 * the bitmap, blurred at half size when the setting is on, to the background image view and then
 * restarts a coroutine that reads theme colors, animates toward them and publishes two of them to
 * MediaViewModelObject. The binding and the listener exist only from view creation until
 * onDestroyView clears them.
 */
package com.calvidex.musicplay.ui.lyric

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.google.android.material.color.MaterialColors
import com.google.android.material.transition.MaterialSharedAxis

import colors.ColorTransformer
import colortypes.ColorType
import databinding.FragmentLyricBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LyricsFragment : Fragment() {
    /**
     * Resolved once, when the fragment object is constructed, so the controller future must be
     * obtainable at that moment.
     */
    val viewModel: MediaController = MainActivity.controllerFuture.get()
    /**
     * Starts from the shared surfaceTransition value, so the first background animation runs from
     * it rather than from black as the other colors do.
     */
    private var backgroundColor = MediaViewModelObject.surfaceTransition.intValue
    private var primaryColor: Int = Color.BLACK
    private var secondaryColor: Int = Color.BLACK
    private var tertiaryColor: Int = Color.BLACK
    private var accentColor: Int = Color.BLACK
    /**
     * Stays 0 until onViewCreated captures the real value; onStart and onResume come after
     * onViewCreated, so they reapply the captured color.
     */
    private var originalStatusBarColor: Int = 0
    private var lightStatusBars = true
    private val preferences: SharedPreferences = MainActivity.getApp().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE)
    /**
     * All preferences are read once per fragment instance, so a changed setting only takes effect
     * in a newly created fragment.
     */
    private val colorBackgroundSet =
        preferences.getBoolean("setting_color_background_set", false)
    val blurEnabled = preferences.getBoolean("setting_blur", false)
    val translationEnabled = preferences.getBoolean("setting_translation", true)
    /**
     * startColorUpdate resets this to null, so updateThemeColors falls back to the context field.
     */
    private var themedContext: Context? = null
    /**
     * Assigned in onCreateView; updateThemeColors must not run before that or this lateinit read
     * throws.
     */
    private lateinit var context: Context
    var binding: FragmentLyricBinding? = null
    /**
     * Handle to the running theme-color coroutine; startColorUpdate cancels it before launching a
     * new one.
     */
    var colorJob: Job? = null
    /**
     * Kept so onDestroyView can remove exactly the instance that was added to the controller.
     */
    private var metadataListener: Player.Listener? = null

    // 取主题颜色并以动画过渡到新颜色
    private suspend fun updateThemeColors() {
        val colorContext = themedContext ?: context
        // Each lookup passes -1 as the fallback, so an attribute missing from the theme yields -1
        // instead of throwing.
        val surfaceColor = MaterialColors.getColor(colorContext, R.attr.colorSurface, -1)
        // 以下两个颜色被解析但未使用
        val unusedColor = MaterialColors.getColor(colorContext, R.attr.colorOnSurface, -1)
        val unusedColor2 = MaterialColors.getColor(colorContext, R.attr.colorOnSurfaceVariant, -1)
        val newPrimaryColor = MaterialColors.getColor(colorContext, R.attr.colorPrimary, -1)
        val secondaryContainerColor = MaterialColors.getColor(colorContext, R.attr.colorSecondaryContainer, -1)
        val onSecondaryContainerColor = MaterialColors.getColor(colorContext, R.attr.colorOnSecondaryContainer, -1)
        val newBackgroundColor =
            ColorTransformer.transform(surfaceColor, ColorType.COLOR_BACKGROUND_ELEVATED, colorContext)
        val newAccentColor =
            ColorTransformer.transform(secondaryContainerColor, ColorType.COLOR_CONTRAST_FAINTED, colorContext)

        // Each animator starts at the field's current value, so a restart midway continues from
        // wherever the previous run left backgroundColor.
        val backgroundAnimator = ValueAnimator.ofArgb(backgroundColor, newBackgroundColor)
        val primaryAnimator = ValueAnimator.ofArgb(primaryColor, newPrimaryColor)
        val secondaryAnimator = ValueAnimator.ofArgb(secondaryColor, secondaryContainerColor)
        val tertiaryAnimator = ValueAnimator.ofArgb(tertiaryColor, onSecondaryContainerColor)
        val accentAnimator = ValueAnimator.ofArgb(accentColor, newAccentColor)
        backgroundAnimator.addUpdateListener { animation ->
            backgroundColor = animation.animatedValue as Int
        }
        backgroundAnimator.duration = 300L

        // The coroutine runs on Dispatchers.Default, but ValueAnimator can only start on a Looper
        // thread, hence the switch to Main.
        withContext(Dispatchers.Main) {
            backgroundAnimator.start()
            primaryAnimator.start()
            secondaryAnimator.start()
            tertiaryAnimator.start()
            accentAnimator.start()
        }
        // delay is a cancellation point: if startColorUpdate cancels this job during the wait, the
        // assignments below are skipped.
        delay(150L)

        backgroundColor = newBackgroundColor
        primaryColor = newPrimaryColor
        secondaryColor = secondaryContainerColor
        tertiaryColor = onSecondaryContainerColor
        // Only the final secondary container colors are published; other screens never see
        // intermediate values.
        MediaViewModelObject.colorOnSecondaryContainerFinalColor.intValue = onSecondaryContainerColor
        MediaViewModelObject.colorSecondaryContainerFinalColor.intValue = secondaryContainerColor
        accentColor = newAccentColor
        // Clears only this job's own handle: a newer job started meanwhile stays cancellable.
        if (colorJob === currentCoroutineContext()[Job]) colorJob = null
    }

    // 取消之前的取色任务并重新开始
    fun startColorUpdate() {
        colorJob?.cancel()
        themedContext = null
        // The scope is not tied to the fragment lifecycle; colorJob is the only route to cancel
        // it.
        colorJob = CoroutineScope(Dispatchers.Default).launch {
            updateThemeColors()
        }
    }

    // Blur Bitmap with RenderScript
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
        // Integer halving, e.g. 1000x801 becomes 500x400; a side of 1 pixel becomes 0, which
        // createScaledBitmap rejects with an exception.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, false)
        // A new bitmap of the same size and config, never the input itself; copyTo fills it with
        // the blurred result.
        val outputBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, scaledBitmap.config)

        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, scaledBitmap)
        val output = Allocation.createFromBitmap(rs, outputBitmap)

        // U8_4 works on 4-byte pixels, which matches ARGB_8888 bitmaps.
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // The intrinsic accepts at most 25; the only caller passes exactly 25.
        scriptIntrinsicBlur.setRadius(radius.coerceIn(0f, 25f))
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.forEach(output)
        output.copyTo(outputBitmap)

        // The result already sits in outputBitmap after copyTo, so the RenderScript context can be
        // destroyed before returning.
        rs.destroy()
        return outputBitmap
    }

    override fun onResume() {
        super.onResume()
        // Shared flag for the playback controls; onPause sets it back to false.
        MediaViewModelObject.showControl.value = true
        // 原先状态栏颜色
        val window = requireActivity().window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏颜色
        window.statusBarColor = originalStatusBarColor
        windowInsetsControllerCompat.isAppearanceLightStatusBars = lightStatusBars


    }

    override fun onPause() {
        super.onPause()
        MediaViewModelObject.showControl.value = false
    }
    override fun onStart() {
        super.onStart()
        MediaViewModelObject.showControl.value = true
        // 原先状态栏颜色
        val window = requireActivity().window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏颜色
        window.statusBarColor = originalStatusBarColor
        windowInsetsControllerCompat.isAppearanceLightStatusBars = lightStatusBars


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 原先状态栏颜色
        val window = requireActivity().window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        // Captured before the Compose content is set, so the values are the ones the activity had
        // before this screen.
        originalStatusBarColor = window.statusBarColor
        lightStatusBars = windowInsetsControllerCompat.isAppearanceLightStatusBars

        val callback = object : Player.Listener {
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                loadBackgroundImage()
            }
        }
        // Added on every view creation and removed in onDestroyView, so a recreated view does not
        // stack listeners.
        viewModel.addListener(callback)
        metadataListener = callback


        // The listener only reacts to changes, so the current track's artwork is loaded here
        // explicitly.
        loadBackgroundImage()


        // onCreateView has already set the binding, so the non-null assertion holds; LyricsScreen
        // receives the fragment itself.
        binding!!.composeView.setContent {
            LyricsScreen(this)
        }
    }

    private fun loadBackgroundImage() {
        val posterUri = viewModel.mediaMetadata.artworkUri

        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this)
            .asBitmap()
            .load(posterUri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val image = if (blurEnabled) blurBitmap(requireContext(), resource, 25f) else resource
                    // binding may already be null once the view is gone, in which case the bitmap
                    // is dropped.
                    binding?.backgroundImage?.setImageBitmap(image)
                    // Theme colors are re-read after each new background image.
                    startColorUpdate()
                }

                // Nothing is released here, so the image view keeps whatever bitmap it was last
                // given.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentLyricBinding.inflate(inflater, container, false)
        val rootView = binding!!.root
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        context = requireContext()

        // 设置返回按钮动画
        returnTransition = TransitionSet().apply {
            addTransition(Slide(Gravity.END))
            addTransition(Fade(Fade.IN))
            setDuration(600L)
            setInterpolator(FastOutSlowInInterpolator())
        }



        return rootView

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("Lyric", "onDestroy")
        // 清除Compose状态栏颜色效果
        val window = requireActivity().window
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏颜色
        window.statusBarColor = originalStatusBarColor
        windowInsetsControllerCompat.isAppearanceLightStatusBars = lightStatusBars
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives this view; a metadata change after it would load into a gone view.
        metadataListener?.let { viewModel.removeListener(it) }
        metadataListener = null
        // After this, callbacks that go through binding?. do nothing.
        binding = null
    }

}
