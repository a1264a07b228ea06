/*
 * createFilter turns a FilterType into a new GPUImage filter, reading a raw curve file or a lookup
 * bitmap from resources for two of the types. Controller wraps one such filter and maps a 0–100
 * percent linearly onto the single setting chosen by the filter's class. The two parts meet only
 * through the filter object: a filter from createFilter is passed to a Controller, and canAdjust
 * tells whether adjust has a setting for it. adjust changes the filter in place, so whatever
 * renders that instance picks up the new value.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.quanetor.sherwaniphotosuit.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

//makes the filters of the effects screen and lets the seek bar adjust them
public class FilterFactory {

    /**
     * LEVELS_FILTER_MIN has no case of its own in createFilter and is handled by the default
     * branch.
     */
    public enum FilterType {
        SEPIA, HUE, PIXELATION, GRAYSCALE, GAMMA, POSTERIZE, EMBOSS, HIGHLIGHT_SHADOW, RGB, MONOCHROME,
        WHITE_BALANCE, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, GAUSSIAN_BLUR, DILATION, KUWAHARA,
        RGB_DILATION, TOON, BULGE_DISTORTION, EXPOSURE, SWIRL, FALSE_COLOR, COLOR_BALANCE, LEVELS_FILTER_MIN
    }

    // a new filter of its own class for every type
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // The context is read only for the tone-curve and lookup types; a null type makes the
        // switch throw a NullPointerException.
        switch (type) {
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case HUE:
                return new GPUImageHueFilter();
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case GAMMA:
                return new GPUImageGammaFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter();
            case RGB:
                return new GPUImageRGBFilter();
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter();
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case TONE_CURVE:
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                // The curve data is read from the raw resource stream, which is handed straight to
                // the filter.
                toneCurve.setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.tone_curve));
                return toneCurve;
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // The lookup image is decoded from drawables on every call, so each lookup filter
                // gets its own bitmap.
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case GAUSSIAN_BLUR:
                return new GPUImageGaussianBlurFilter();
            case DILATION:
                return new GPUImageDilationFilter();
            case KUWAHARA:
                return new GPUImageKuwaharaFilter();
            case RGB_DILATION:
                return new GPUImageRGBDilationFilter();
            case TOON:
                return new GPUImageToonFilter();
            case BULGE_DISTORTION:
                return new GPUImageBulgeDistortionFilter();
            case EXPOSURE:
                return new GPUImageExposureFilter();
            case SWIRL:
                return new GPUImageSwirlFilter();
            case FALSE_COLOR:
                return new GPUImageFalseColorFilter();
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            // Besides LEVELS_FILTER_MIN, any enum constant added without its own case also ends up
            // here and gets a levels filter.
            default:
                return new GPUImageLevelsFilter();
        }
    }

    //maps the seek bar's 0-100 to the range of the filter's setting
    public static class Controller {

        /**
         * Fixed at construction; adjust changes this same object instead of making a new one.
         */
        private final GPUImageFilter filter;

        public Controller(GPUImageFilter filter) {
            this.filter = filter;
        }

        // the filters without a setting (grayscale, tone curve, lookup, dilation, kuwahara, RGB
        // dilation, false colour) have nothing to adjust
        public boolean canAdjust() {
            // True for exactly the 18 classes that adjust has a branch for. Keep the two lists
            // matched, because adjust on any other filter returns without changing anything.
            return filter instanceof GPUImageSepiaToneFilter || filter instanceof GPUImageHueFilter
                    || filter instanceof GPUImagePixelationFilter || filter instanceof GPUImageGammaFilter
                    || filter instanceof GPUImagePosterizeFilter || filter instanceof GPUImageEmbossFilter
                    || filter instanceof GPUImageHighlightShadowFilter || filter instanceof GPUImageRGBFilter
                    || filter instanceof GPUImageMonochromeFilter || filter instanceof GPUImageWhiteBalanceFilter
                    || filter instanceof GPUImageVignetteFilter || filter instanceof GPUImageGaussianBlurFilter
                    || filter instanceof GPUImageToonFilter || filter instanceof GPUImageBulgeDistortionFilter
                    || filter instanceof GPUImageExposureFilter || filter instanceof GPUImageSwirlFilter
                    || filter instanceof GPUImageColorBalanceFilter || filter instanceof GPUImageLevelsFilter;
        }

        /**
         * Percent is not clamped. With hue, 50 gives 0 + 360 * 50 / 100 = 180, but 150 gives 540,
         * past the end. With exposure, 50 gives -10 + 20 * 0.5 = 0, the middle of a range that is
         * centred on zero. Posterize rounds its result: 50 gives 1 + 49 * 0.5 = 25.5, which
         * Math.round turns into 26 colour levels.
         */
        public void adjust(int percent) {
            // The first matching instanceof wins, so a subclass of a class tested here would have
            // to be checked before its parent class.
            if (filter instanceof GPUImageSepiaToneFilter)
                ((GPUImageSepiaToneFilter) filter).setIntensity(range(percent, 0f, 2f));
            else if (filter instanceof GPUImageHueFilter)
                ((GPUImageHueFilter) filter).setHue(range(percent, 0f, 360f));
            else if (filter instanceof GPUImagePixelationFilter)
                ((GPUImagePixelationFilter) filter).setPixel(range(percent, 1f, 100f));
            else if (filter instanceof GPUImageGammaFilter)
                ((GPUImageGammaFilter) filter).setGamma(range(percent, 0f, 3f));
            else if (filter instanceof GPUImagePosterizeFilter)
                ((GPUImagePosterizeFilter) filter).setColorLevels(Math.round(range(percent, 1f, 50f)));
            else if (filter instanceof GPUImageEmbossFilter)
                ((GPUImageEmbossFilter) filter).setIntensity(range(percent, 0f, 4f));
            else if (filter instanceof GPUImageHighlightShadowFilter)
                ((GPUImageHighlightShadowFilter) filter).setShadows(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageRGBFilter)
                ((GPUImageRGBFilter) filter).setRed(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageMonochromeFilter)
                ((GPUImageMonochromeFilter) filter).setIntensity(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageWhiteBalanceFilter)
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percent, 2000f, 8000f));
            else if (filter instanceof GPUImageVignetteFilter)
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageGaussianBlurFilter)
                ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageToonFilter)
                ((GPUImageToonFilter) filter).setLineSize(range(percent, 0f, 5f));
            else if (filter instanceof GPUImageBulgeDistortionFilter)
                ((GPUImageBulgeDistortionFilter) filter).setRadius(range(percent, 0f, 1f));
            else if (filter instanceof GPUImageExposureFilter)
                ((GPUImageExposureFilter) filter).setExposure(range(percent, -10f, 10f));
            else if (filter instanceof GPUImageSwirlFilter)
                ((GPUImageSwirlFilter) filter).setAngle(range(percent, 0f, 2f));
            else if (filter instanceof GPUImageColorBalanceFilter)
                ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{range(percent, 0f, 1f), 0f, 0f});
            else if (filter instanceof GPUImageLevelsFilter)
                ((GPUImageLevelsFilter) filter).setMin(0f, range(percent, 0f, 1f), 1f);
        }

        /**
         * Linear map where percent 0 gives start and 100 gives end. Pixelation at 0 therefore
         * gives a pixel size of 1, not 0. White balance at 25 gives 2000 + 6000 * 0.25 = 3500.
         */
        private static float range(int percent, float start, float end) {
            // start and end are floats, so the product is a float and no integer division cuts off
            // the fraction.
            return start + (end - start) * percent / 100f;
        }
    }
}
