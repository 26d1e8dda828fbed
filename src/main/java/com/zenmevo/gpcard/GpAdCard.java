/*
 * Fills a card view with one app's icon, name, size, short description and star icon, and gives
 * the name a looping rainbow colour. Callers either bind a given item, with a random number
 * choosing the star, or call refresh, which reads the repository and picks the next item itself.
 * The cycle position used by refresh is static, so every card in the process advances one shared
 * sequence. Each bind looks up child views by id inside the container, so the container must hold
 * all of those ids.
 */
package com.zenmevo.gpcard;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.appsbangla.birjoghono.R;
import com.base.ads.TypefaceApplier;
import com.base.activity.MainActivity;
import com.base.common.AppConfig;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;
import java.util.Random;

public class GpAdCard {

    /**
     * This flag is checked together with the ad-free setting when a card is built; cards that
     * already exist are not affected by later changes.
     */
    public static boolean showAds =true;
    private static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * These options are shared by all cards. Images are cached in memory and on disk, and one
     * placeholder shows while loading, for an empty URI and on failure.
     */
    private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .showImageOnLoading(R.mipmap.ic_dummy_gpadd)
            .showImageForEmptyUri(R.mipmap.ic_dummy_gpadd)
            .showImageOnFail(R.mipmap.ic_dummy_gpadd)
            .build();
    MainActivity activity;
    LinearLayout container;
    AppDataRepository repository;
    /**
     * Position in the promoted/random cycle of refresh. Because it is static, it carries over
     * between cards and between calls.
     */
    private static int adCycleIndex =0;

    private static String[] colorPalette = new String[]{
            "#A23BEC", "#8467D7", "#7F38EC", "#842DCE", "#6C2DC7", "#A74AC7",
            "#6A287E", "#5E5A80", "#614051", "#4E387E", "#461B7E", "#4B0082", "#583759", "#571B7E",
            "#7E587E",
            "#C12283", "#C12267", "#C12869", "#C25283", "#C25A7C", "#FC6C85",
            "#F660AB", "#7F525D", "#7F5A58", "#7F4E52", "#7D0552", "#7E354D", "#7E3817", "#7F5217",
            "#483C32",
            "#493D26",
            "#41A317", "#4AA02C", "#4E9258", "#348017", "#347C17", "#347C2C", "#387C44", "#437C17",
            "#347235", "#306754", "#254117", "#667C26", "#728C00", "#617C58",
            "#008080", "#4C787E", "#5E7D7E", "#307D7E", "#348781", "#438D80",
            "#56A5EC", "#38ACEC", "#1589FF", "#157DEC", "#306EFF", "#2B65EC", "#3090C7", "#488AC7",
            "#368BC1", "#357EC7", "#736AFF", "#6960EC", "#1F45FC", "#2B60DE", "#1569C7", "#2554C7",
            "#0041C2", "#0020C2", "#0000A0", "#151B8D", "#15317E", "#342D7E", "#000080", "#151B54",
            "#2B3856", "#2B547E", "#4863A0",
            "#565051", "#504A4B", "#4C4646", "#463E3F", "#3D3C3A", "#413839", "#3B3131", "#25383C",
            "#34282C", "#25383C", "#34282C", "#34282C", "#2B1B17", "#2C3539", "#0C090A",
            "#8B475D", "#8B2252", "#7A378B", "#4B0082", "#551A8B", "#483D8B", "#191970", "#2F4F4F",
            "#006400", "#556B2F", "#8B5A00", "#292421", "#5E2612", "#8B2323", "#800000",
            "#1E1E1E", "#000000", "#383838", "#2B2B2B", "#171717", "#030303"
    };
    private static int colorIndex =0;

    public GpAdCard(MainActivity activity, LinearLayout container, AppDataRepository repository) {
        this.activity = activity;
        this.container = container;
        this.repository = repository;
        if(!AppConfig.getInstance().isAdFree() && showAds) {
            new GpCardLoader().load(activity);
        }
    }

    /**
     * Returns a value from min to max with both ends included, so randomInt(0, 100) yields one of
     * 101 values. If max is below min, nextInt gets a non-positive bound and throws.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    private void animateText(TextView textView) {
        // Below API 14 the name stays plain text with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            String text = textView.getText()
                    .toString();
            final RainbowTextSpan span = new RainbowTextSpan(activity);
            final SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(span, 0, text.length(), 0);
            final ObjectAnimator animator = ObjectAnimator.ofFloat(span,
                    new SpanOffsetProperty(this, Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY"), 0f, 100f);
            animator.setEvaluator(new FloatEvaluator());
            animator.addUpdateListener(new SpanAnimationListener(this, textView, spannableString));
            animator.setInterpolator(new LinearInterpolator());
            // One pass of the offset from 0 to 100 takes three minutes, then repeats until the next
            // bind of this view cancels it, or the view leaves its window.
            animator.setDuration(180000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            // The view's tag holds the animator from this view's previous bind, and cancelling it
            // stops the old one before the new one starts. The attach-state listener is added only
            // on the first bind, when no tag is set yet.
            ObjectAnimator running = (ObjectAnimator) textView.getTag();
            if (running != null) running.cancel();
            else textView.addOnAttachStateChangeListener(new AnimatorDetachListener());
            textView.setTag(animator);
            animator.start();
        }
    }

    private void loadImage(String url, ImageView view) {
        imageLoader.displayImage(url, view, imageOptions);
    }

    public void refresh() {

        ArrayList<AppItem> items = repository.getAllApps();
        ArrayList<AppItem> gpAdds = repository.getGpAds();

        // A null or empty app list hides the whole card.
        if (items != null && items.size() > 0) {

            container.setVisibility(View.VISIBLE);

            // Worked example with two promoted apps: at index 0 and 1 they are shown, at 2, 3 and
            // 4 random apps are shown, and at 4 the index resets to 0.
            if (gpAdds.size() > 0) {

                // Cycles through the promoted apps, then shows three random apps before starting over.
                if (adCycleIndex >= gpAdds.size()) {
                    // The random list index also picks the star, so an even index shows a half
                    // star.
                    int r = randomInt(0, items.size() - 1);
                    bindItem(items.get(r),r);
                    if (adCycleIndex >= gpAdds.size() + 2) {
                        adCycleIndex = 0;
                    } else {
                        adCycleIndex++;
                    }
                } else {
                    // Promoted apps pass 1, which is odd, so they always show a full star.
                    bindItem(gpAdds.get(adCycleIndex),1);
                    adCycleIndex++;
                }
            } else {
                int r = randomInt(0, items.size() - 1);
                bindItem(items.get(r),r);
            }

        } else {
            container.setVisibility(View.GONE);
        }

    }

    public void bind(AppItem item) {

        // Only the parity of r is used: even gives a half star, odd gives a full one.
        int r = randomInt(0, 100);
        bindItem(item,r);
    }

    /**
     * Writes the item into the container's child views. The click listener is replaced on every
     * call, so a reused row is tied to its current item.
     */
    public void bindItem(AppItem item,int r) {

        ImageView iconImage = (ImageView) container.findViewById(R.id.ivGpAppIcon);


        TextView appName = (TextView) container.findViewById(R.id.tvGpAppName);
        TextView size = (TextView) container.findViewById(R.id.tvSize);
        TextView shortDes = (TextView) container.findViewById(R.id.tvGpMessage);


        ImageView halfStar = (ImageView) container.findViewById(R.id.icHalfStar);
        if(r%2 ==0){
            halfStar.setBackgroundResource(R.drawable.ic_star_half);
        }else{
            halfStar.setBackgroundResource(R.drawable.ic_star_full);
        }

        container.setOnClickListener(new AppClickListener(this, item));

        if (colorIndex > colorPalette.length - 1) {
            colorIndex = 0;
        }


        // A palette entry is picked at random on every bind, and that one colour fills both the
        // icon background and the text background.
        int color = Color.parseColor(colorPalette[randomInt(0, colorPalette.length - 1)]);

        LinearLayout iconContainer = (LinearLayout) container.findViewById(R.id.llAppIconBg);
        iconContainer.setBackgroundColor(color);

        LinearLayout textContainer = (LinearLayout) container.findViewById(R.id.llAppTextBg);
        textContainer.setBackgroundColor(color);


        colorIndex++;

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        appName.setText(item.getAppName() + "");
        if(item.getSize()!=null){
            size.setText(item.getSize() + "");
        }else {
            size.setText("");
        }

        shortDes.setText(item.getShortDescription());

        // This runs after setText because the animation reads the name currently in the view.
        animateText(appName);


        // The icon path is appended to a fixed host to form the image URL.
        String url = "http://catalog.example" + item.getIconPath();
        loadImage(url, iconImage);

        // Applied last so the typeface reaches every text view that was just filled.
        TypefaceApplier.apply(container, MainActivity.typeface);


    }
}
