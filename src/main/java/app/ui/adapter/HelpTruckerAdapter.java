/*
 * Binds Question items into rows of a load-more list of help questions. convert shows the asker's
 * avatar, name and helped count, or the default avatar with blank text when there is no
 * questioner. It also shows the first image if any, the time, the reward and the answer count. The
 * question text gets a leading icon through the inner IconSpan, which sizes the line to the 20sp
 * drawable and centres the icon against the text.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.ImageView;

import app.util.ImageLoader;
import app.common.text.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.bean.Questioner;

public class HelpTruckerAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public Context context;

    public HelpTruckerAdapter(Context context) {
        super(R.layout.item_help_trucker, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        Question item = (Question) object;
        Questioner questioner = item.getQuestioner();
        // Without a questioner the default mipmap is loaded straight through Glide, and name and
        // merit are blanked so a recycled row shows no stale values.
        if (questioner == null) {
            ImageView avatar = helper.findView(R.id.iv_avatar);
            RequestManager requestManager = Glide.with(context);
            Integer avatarRes = R.mipmap.ic_avatar_help_trucker_default;
            RequestBuilder request = requestManager.asDrawable();
            RequestBuilder loading = request.load(avatarRes);
            // the resource is keyed by the app version and the current night mode
            Key signature = AndroidResourceSignature.obtain(context);
            ((RequestBuilder) loading.apply(new RequestOptions().signature(signature))
                    .placeholder(R.mipmap.ic_avatar_help_trucker_default))
                    .into(avatar);
            helper.setText(R.id.tv_name, "")
                    .setText(R.id.tv_merit, "");
        } else {
            ImageLoader.loadImage(context, questioner.getAvatar(), R.mipmap.ic_avatar_help_trucker_default, (ImageView) helper.findView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, questioner.getNickName())
                    .setText(R.id.tv_merit, StringUtils.createBuilder("已帮助").append(questioner.getMerit()).append("位卡友").toString());
        }

        if (item.getImageList() != null &&
                !item.getImageList().isEmpty()) {
            helper.setVisible(R.id.iv_image, true);
            ImageLoader.loadImage(context, item.getImageList().get(0), R.mipmap.ic_pic_default,
                    (ImageView) helper.getView(R.id.iv_image));
        } else {
            helper.setGone(R.id.iv_image, true);
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
        // The text starts with two spaces: the first is covered by the icon span set on range 0 to
        // 1, and the second leaves a gap before the content.
        String content = StringUtils.concatenate("  ", item.getContent());
        SpannableString string = new SpannableString(content);
        Drawable drawable = context.getDrawable(R.mipmap.ic_ask);
        // 20sp is converted to pixels using the display metrics, so with a scaled density of 3 the
        // icon bounds are 60 by 60 pixels.
        drawable.setBounds(0, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                        this.context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                        this.context.getResources().getDisplayMetrics()));
        string.setSpan(new IconSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_question, string)
                .setText(R.id.tv_earn_points, String.format(this.context.getString(R.string.earn_x_points),
                        item.getReward()));
        helper.setText(R.id.tv_answer, item.getComments() + " 回答");
    }

    public class IconSpan extends ImageSpan {

        public IconSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            try {
                Drawable drawable = getDrawable();
                canvas.save();
                // Centres the drawable between the line's top and bottom: with top 0, bottom 80
                // and a 60-pixel drawable, transY is (80 - 0 - 60) / 2 + 0 = 10.
                int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            try {
                Drawable drawable = getDrawable();
                Rect rect = drawable.getBounds();
                if (fm != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    int fontHeight = fmPaint.bottom - fmPaint.top;
                    int drHeight = rect.bottom - rect.top;
                    // Makes the line as tall as the drawable, shifted up by a quarter of the font
                    // height. With fontHeight 40 and drHeight 60, centerY is 10, ascent is -40 and
                    // descent is 20, which spans 60 pixels.
                    int centerY = fontHeight / 4;
                    int top = drHeight / 2 + centerY;
                    int bottom = drHeight / 2 - centerY;
                    fm.ascent = -top;
                    fm.descent = bottom;
                    fm.top = fm.ascent;
                    fm.bottom = bottom;
                }
                // The span width is the drawable's right bound; if anything throws, 20 is returned
                // instead.
                return rect.right;
            } catch (Exception e) {
            }
            return 20;
        }
    }

}
