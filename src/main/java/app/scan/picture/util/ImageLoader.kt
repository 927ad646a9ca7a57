/*
 * Wraps Glide to load an image source into an ImageView. Most entry points build one request from
 * the view's context, apply optional center-crop or fit-center scaling, set placeholder and error
 * drawables and finish with into(). The variants differ in their extras: a ContextTransform, a
 * rounded-corner transform, a fixed override size, caller-supplied transformations, or a
 * last-modified signature so that an edited local file is not served from a stale cache entry. Two
 * variants skip loading when the view belongs to a finishing or destroyed Activity, and the GIF
 * variant loads only URLs ending in .gif.
 */
package app.scan.picture.util

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import app.file.FileUtils
import app.login.transform.ContextTransform
import app.login.transform.RoundCornerTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.signature.StringSignature
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cmcm.notemaster.R

object ImageLoader {

    /**
     * 加载图片
     */
    @JvmStatic
    fun loadImage(path: Any?,
                  targetImgView: ImageView,
                  scaleType: ScaleType = ScaleType.NONE,
                  placeHolderResId: Int = 0,
                  errorResId: Int = 0) {

        val context = targetImgView.context

        val ins = Glide
                .with(context)
                .load(path)
                .transform(ContextTransform(context))

        // Any scale type other than CENTER_CROP or FIT_CENTER, NONE included, adds no scaling call
        // to the request.
        when (scaleType) {
            ScaleType.CENTER_CROP -> ins.centerCrop()
            ScaleType.FIT_CENTER -> ins.fitCenter()
            else -> {}
        }

        // The default resource ids of 0 name no drawable, so by default nothing is shown while
        // loading or on failure.
        ins
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(targetImgView)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(path: Any?,
                                 targetImgView: ImageView,
                                 scaleType: ScaleType = ScaleType.NONE,
                                 placeHolderResId: Int = 0,
                                 errorResId: Int = R.mipmap.ic_launcher) {
        val context = targetImgView.context

        // 上下文的检查
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        val ins = Glide
                .with(context)
                .load(path)
        when (scaleType) {
            ScaleType.CENTER_CROP -> ins.centerCrop()
            ScaleType.FIT_CENTER -> ins.fitCenter()
            else -> {}
        }

        // Keying the cache on the file's last-modified time gives a rewritten file at the same
        // path a new cache entry, so the old image is not shown; non-String sources keep Glide's
        // default key.
        if (path is String) {
            ins.signature(StringSignature(FileUtils.FileHelper.getLastModified(path).toString()))
        }
        // RESULT keeps only the final transformed image in the disk cache, not the source data.
        ins.diskCacheStrategy(DiskCacheStrategy.RESULT)
        ins
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(targetImgView)
    }

    @JvmStatic
    fun loadResizedImage(picPath: Any,
                         width: Int,
                         height: Int,
                         targetImgView: ImageView,
                         scaleType: ScaleType = ScaleType.NONE,
                         placeHolderResId: Int = 0,
                         errorResId: Int = 0) {
        val context = targetImgView.context

        val ins = Glide
                .with(context)
                .load(picPath)

        // override decodes to the given width and height instead of the view's measured size.
        ins.override(width, height)
                .transform(ContextTransform(context))

        when (scaleType) {
            ScaleType.CENTER_CROP -> ins.centerCrop()
            ScaleType.FIT_CENTER -> ins.fitCenter()
            else -> {}
        }

        ins
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(targetImgView)
    }

    /**
     * 加载裁切显示的圆角图片
     */
    @JvmStatic
    fun loadRoundedImage(path: Any?,
                         targetImgView: ImageView,
                         radius: Float = 0f,
                         errorResId: Int = R.mipmap.ic_launcher) {

        val context = targetImgView.context

        // 上下文的检查
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        // The corner radius goes to RoundCornerTransform; no scale type or placeholder is set, so
        // only the error drawable applies, shown on failure.
        val ins = Glide
                .with(context)
                .load(path)
                .transform(RoundCornerTransform(context, radius))
        ins.diskCacheStrategy(DiskCacheStrategy.RESULT)
        ins
                .error(errorResId)
                .into(targetImgView)

    }

    /**
     * 加载图片
     */
    @JvmStatic
    fun loadTransformedImage(path: Any?,
                             targetImgView: ImageView,
                             scaleType: ScaleType,
                             placeHolderResId: Int,
                             errorResId: Int,
                             vararg transformations: BitmapTransformation) {

        val context = targetImgView.context

        val ins = Glide.with(context).load(path)

        when (scaleType) {
            ScaleType.CENTER_CROP -> ins.centerCrop()
            ScaleType.FIT_CENTER -> ins.fitCenter()
            else -> {}
        }

        // Same last-modified signature as in loadImageWithPlaceholder, so edits to a local file
        // are picked up.
        if (path is String) {
            ins.signature(StringSignature(FileUtils.FileHelper.getLastModified(path).toString()))
        }

        // Each transformation passed in is handed to Glide in the order given.
        ins.transform(*transformations)
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(targetImgView)

    }

    @JvmStatic
    fun loadGifImage(imageUrl: String, targetImgView: ImageView) {
        // Only a non-empty URL ending in .gif or .GIF loads; for example "a.Gif" or "a.png" leaves
        // the view untouched.
        if (!TextUtils.isEmpty(imageUrl) && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) {
            // asGif decodes the data as an animated GIF, error(0) sets no error drawable, and NONE
            // keeps nothing in the disk cache.
            Glide
                    .with(targetImgView.context)
                    .load(imageUrl)
                    .asGif()
                    .error(0)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(targetImgView)
        }

    }
}
