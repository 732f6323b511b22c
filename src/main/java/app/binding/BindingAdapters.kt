/*
 * Connects data-binding layout attributes to view updates: each static adapter takes a bound
 * value, usually a nullable string or number, and turns it into visibility, text, colors, styled
 * spans or an image load on the target view. Data binding calls these adapters again whenever the
 * bound expression changes, so each call must set all of the view state it owns. The price and
 * title adapters build styled text through SpanText.SpanBuilder. The remaining-distance and
 * remaining-time adapters also copy their formatted result into DriverSessionStore, so binding
 * them changes shared session state as well as the view.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.common.DebugConfig
import app.common.DriverSessionStore
import com.hjq.shape.view.ShapeTextView
import com.draroza.library.utils.ImageLoader
import com.draroza.library.utils.Logger
import com.draroza.library.utils.NumberFormatter
import com.draroza.library.utils.TitlebarView
import com.draroza.library.widget.SlideView
import res.ImageResources
import app.dialog.SpanText

/**
 * Data binding adapters for custom view attributes.
 */
object BindingAdapters {

    /**
     * With requireAll false, omitted attributes arrive as defaults: a null imgUrl, a null resId
     * and a loadType of 0. A loadType of 0 matches no branch, so nothing is loaded. A null or
     * empty URL returns early and leaves the previous image in place.
     */
    @JvmStatic
    @BindingAdapter("imgUrl", "loadType", "resId", requireAll = false)
    fun bindImgUrl(view: ImageView, imgUrl: String?, loadType: Int, resId: Drawable?) {
        Logger.logWithTag(DebugConfig.TAGS[3], "setImgUrl: 当前的URL是======：：：：$imgUrl")
        if (imgUrl.isNullOrEmpty()) return
        if (loadType == 1) {
            ImageLoader.loadRoundedImage(imgUrl, view, resId)
        }
        when (loadType) {
            1 -> ImageLoader.loadRoundedImage(imgUrl, view, resId)
            2 -> Logger.logWithTag(DebugConfig.TAGS[3], "setImgUrl: 加载圆角")
            3 -> {
                // Type 3 treats the literal string "0" as no image and shows the bundled
                // placeholder instead of loading.
                if (imgUrl == "0") {
                    view.setImageResource(ImageResources.placeholder)
                } else {
                    ImageLoader.loadRoundedThumbnail(imgUrl, view, resId)
                    Logger.logWithTag(DebugConfig.TAGS[3], "setImgUrl: 加载正常")
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("strDistance")
    fun bindStrDistance(textView: TextView, text: String?) {
        // The view is hidden when the value is empty so the layout collapses. The text is still
        // assigned, which clears any old value.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }

    @JvmStatic
    @BindingAdapter("remainDistance")
    fun bindRemainDistance(textView: TextView, text: String?) {
        // Null or non-numeric text shows the placeholder.
        val number = text?.toIntOrNull()
        // toIntOrNull also rejects decimals such as "12.5", so those show the calculating
        // placeholder.
        if (number == null) {
            textView.text = "距离计算中"
        } else {
            // The value is treated as meters: 2500 becomes 2.5 before formatting, and then the
            // kilometer suffix is appended.
            val displayText = NumberFormatter.formatNumber(number.toDouble() / 1000, false) + "公里"
            textView.text = displayText
            DriverSessionStore.driverName = displayText
        }
    }

    @JvmStatic
    @BindingAdapter("remainTime")
    fun bindRemainTime(textView: TextView, text: String?) {
        // This follows the same pattern as remaining distance: non-integer text shows the
        // calculating placeholder, and otherwise the seconds go through formatTime.
        val number = text?.toIntOrNull()
        if (number == null) {
            textView.text = "时间计算中"
        } else {
            val displayText = formatTime(number)
            textView.text = displayText
            DriverSessionStore.carNumber = displayText
        }
    }

    // Rounds seconds to the nearest minute and formats as hours and minutes.
    fun formatTime(second: Int): String {
        var minute: Int
        // Seconds with a remainder of 30 or more round up: 89 gives 1 minute and 90 gives 2.
        minute = if (second % 60 < 30) {
            second / 60
        } else {
            second / 60 + 1
        }

        return when {
            // Only totals above 60 minutes switch to hours, so exactly 60 stays in minutes. For
            // example, 3725 seconds rounds to 62 minutes and is shown as 1 hour 2 minutes.
            minute > 60 -> {
                val hour = Math.floor((minute / 60).toDouble()).toInt()
                hour.toString() + "小时" + (minute % 60).toString() + "分钟"
            }
            else -> minute.toString() + "分钟"
        }
    }

    @JvmStatic
    @BindingAdapter("titleText", "orderType", "comeFrom", requireAll = false)
    fun bindTitle(view: TitlebarView, mainTitle: String?, orderType: String?, subTitle: String?) {
        val textViewMainTitle = view.getTitleTextView()
        val builder = SpanText.SpanBuilder.create()
        // mainTitle is joined by string concatenation, so a null title renders as the text null.
        // The color chosen here is red for enterprise orders and green otherwise.
        val titleBuilder = builder
            .append(mainTitle + "（")
            .append(orderType)
        titleBuilder.setForegroundColor(Color.parseColor(if (orderType == "企业") "#ffcc0000" else "#1FC563"))

        // Only enterprise orders get the subtitle segment, and the dash is added only when the
        // subtitle is non-empty. For example, title A with subtitle B reads A（企业-B).
        if (orderType == "企业") {
            if (!TextUtils.isEmpty(subTitle)) {
                builder.append("-")
            }
            builder.append(subTitle).setForegroundColor(Color.parseColor(if (orderType == "企业") "#ffcc0000" else "#1FC563"))
        }

        builder.append(")")
        textViewMainTitle.text = builder.build()
    }

    @JvmStatic
    @BindingAdapter("slideStatusText", "disable", requireAll = false)
    fun bindSlideStatus(slideView: SlideView, text: String?, disable: Boolean) {
        // When the attribute is omitted, disable arrives as false.
        slideView.setContent(text)
        slideView.setForegroundDisable(disable)
    }

    @JvmStatic
    @BindingAdapter("flightnumVisible")
    fun bindFlightNumVisible(textView: ShapeTextView, text: String?) {
        // No text is set here; only visibility changes, depending on whether the value is null or
        // empty.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("clodeVisible")
    fun bindCloseVisible(imageView: ImageView, text: String?) {
        // Only the exact string "0" hides the icon; null or any other value shows it.
        if (text == "0") {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("typeEnt")
    fun bindTypeEnt(textView: ShapeTextView, type: Int) {
        // Type 2 is shown as enterprise in red, and every other value, including the default 0, is
        // shown as personal in grey. intoBackground rebuilds the background so the new stroke
        // color appears.
        if (type == 2) {
            textView.text = "企业"
            textView.setTextColor(Color.parseColor("#F95A64"))
            textView.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#F95A64")).intoBackground()
        } else {
            textView.text = "个人"
            textView.setTextColor(Color.parseColor("#909399"))
            textView.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#909399")).intoBackground()
        }
    }

    @JvmStatic
    @BindingAdapter("price")
    fun bindPrice(textView: TextView, content: String?) {
        // Null content exits without touching the view. A decimal point at index 0 or 1, or no
        // point at all, also leaves the old text in place.
        val indexOf = content?.indexOf(".") ?: return
        if (indexOf > 1) {
            // For example, "¥12.50" has its point at index 3 and splits into "¥", "12" and ".50".
            // Text size 19 is set in the builder after the first piece and after the last piece.
            val priceBuilder = SpanText.SpanBuilder.create()
                .append(content?.substring(0, 1))
                .setTextSize(19)
                .append(content?.substring(1, indexOf))
                .append(content?.substring(indexOf))
                .setTextSize(19)
            textView.text = priceBuilder.build()
        }
    }

    @JvmStatic
    @BindingAdapter("formatPrice")
    fun bindFormatPrice(textView: TextView, content: String?) {
        // Null or empty content clears the text, so the view shows no leftover price. A value
        // without a decimal point is shown as is.
        if (content.isNullOrEmpty()) {
            textView.text = ""
            return
        }
        val indexOf = content.indexOf(".")
        if (indexOf < 0) {
            textView.text = content
            return
        }
        // The text splits at the first decimal point: "12.50" becomes "12" and ".50", with size 11
        // set after the fractional piece.
        val priceStr = SpanText.SpanBuilder.create()
            .append(content.substring(0, indexOf))
            .append(content.substring(indexOf))
            .setTextSize(11)
            .build()
        textView.text = priceStr
    }

    @JvmStatic
    @BindingAdapter("selectStatus")
    fun bindSelectStatus(textView: TextView, selected: Boolean) {
        if (selected) {
            textView.setTextColor(Color.parseColor("#ffcc0000"))
        } else {
            textView.setTextColor(Color.parseColor("#757575"))
        }
        // isSelected is also set, so state-list drawables follow the same flag as the text color.
        textView.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("inventoryStatus")
    fun bindInventoryStatus(textview: TextView, type: String?) {
        // Only "0" counts as pending; null or any other value is shown as done.
        if (type == "0") {
            textview.text = "待盘点"
            textview.setTextColor(Color.parseColor("#F29224"))
        } else {
            textview.text = "已盘点"
            textview.setTextColor(Color.parseColor("#418CE3"))
        }
    }

    @JvmStatic
    @BindingAdapter("strokeColor")
    fun bindStrokeColor(textView: ShapeTextView, color: Int?) {
        // A null color leaves the current stroke unchanged.
        color?.let {
            textView.shapeDrawableBuilder.setStrokeColor(it).intoBackground()
        }
    }
}
