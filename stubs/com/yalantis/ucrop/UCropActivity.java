// Stand-in for uCrop 2.2.x (only support-library 2.2.0 is served): shows the input image under a crop frame and writes the framed part to the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        int widgetColor = intent.getIntExtra(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);
        int activeColor = intent.getIntExtra(UCrop.Options.ACTIVE_CONTROLS_COLOR, Color.WHITE);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));
        Bitmap bitmap;
        try {
            bitmap = decode(input);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = bar(intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        toolbar.addView(button(getString(android.R.string.cancel), widgetColor, v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        toolbar.addView(button(getString(android.R.string.ok), widgetColor, v -> crop()));
        root.addView(toolbar);
        cropView = new CropView(this, bitmap, activeColor,
                intent.getIntExtra(UCrop.Options.DIMMED_LAYER_COLOR, 0x8c000000),
                intent.getBooleanExtra(UCrop.Options.FREE_STYLE_CROP, false));
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // uCrop's bottom bar offers aspect ratio, rotate and scale controls, but this one holds
        // only the reset button.
        if (!intent.getBooleanExtra(UCrop.Options.HIDE_BOTTOM_CONTROLS, false)) {
            LinearLayout bottom = bar(Color.BLACK);
            bottom.setGravity(Gravity.CENTER);
            // Back to a frame around the whole image.
            bottom.addView(button("Reset", activeColor, v -> cropView.reset()));
            root.addView(bottom);
        }
        setContentView(root);
    }

    /**
     * BitmapFactory ignores the EXIF orientation tag, so a photo stored sideways shows and crops
     * unturned here, whereas uCrop reads the tag and turns the image upright.
     */
    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize + 1) > 2048) options.inSampleSize *= 2;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IllegalArgumentException("Not an image: " + uri);
            return bitmap;
        }
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropView.cropped().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the output uri goes back, while uCrop's result also carries the crop's aspect
            // ratio, size and offsets, which are absent from this intent.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    private LinearLayout bar(int color) {
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(color);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        return bar;
    }

    private TextView button(CharSequence text, int color, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** The image fitted in the view, and a frame over it that is moved, or with free style resized at its corners. */
    static class CropView extends View {
        private final Bitmap bitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF image = new RectF();
        private final RectF frame = new RectF();
        private final int frameColor;
        private final int dimmedColor;
        private final boolean freeStyle;
        private final float touchArea;
        private int corner = -1;
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap, int frameColor, int dimmedColor, boolean freeStyle) {
            super(context);
            this.bitmap = bitmap;
            this.frameColor = frameColor;
            this.dimmedColor = dimmedColor;
            this.freeStyle = freeStyle;
            touchArea = 24 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale;
            float ih = bitmap.getHeight() * scale;
            image.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            reset();
        }

        void reset() {
            frame.set(image);
            invalidate();
        }

        /** The part of the bitmap under the frame. */
        Bitmap cropped() {
            // The crop is cut from the bitmap shown in the view, while uCrop crops from its input
            // file.
            float scale = bitmap.getWidth() / image.width();
            int x = Math.max(0, Math.round((frame.left - image.left) * scale));
            int y = Math.max(0, Math.round((frame.top - image.top) * scale));
            int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(frame.width() * scale)));
            int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(frame.height() * scale)));
            return Bitmap.createBitmap(bitmap, x, y, w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, paint);
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(frame, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dimmedColor);
            canvas.drawPath(outside, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(touchArea / 12);
            paint.setColor(frameColor);
            canvas.drawRect(frame, paint);
        }

        /**
         * In uCrop the frame stays put while the image is panned, pinched and rotated under it,
         * and free style adds corner drags. Here the image stays fixed and only the frame is
         * dragged, so the image is never scaled or rotated.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                corner = -1;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                for (int i = 0; freeStyle && i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchArea) corner = i;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (corner < 0) {
                    float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, x - lastX));
                    float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else {
                    float cx = Math.max(image.left, Math.min(image.right, x));
                    float cy = Math.max(image.top, Math.min(image.bottom, y));
                    if (corner % 2 == 0) frame.left = Math.min(cx, frame.right - touchArea);
                    else frame.right = Math.max(cx, frame.left + touchArea);
                    if (corner < 2) frame.top = Math.min(cy, frame.bottom - touchArea);
                    else frame.bottom = Math.max(cy, frame.top + touchArea);
                }
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
