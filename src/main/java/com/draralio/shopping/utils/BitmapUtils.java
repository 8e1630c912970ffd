/*
 * Scales bitmaps to save memory or to fit the screen. decodeSampledBitmap reads a file's
 * dimensions first, asks calculateInSampleSize for a factor toward 400 by 400, then decodes the
 * file again at that reduced size. scaleToScreenWidth resizes an existing bitmap to the display
 * width.
 */
package com.draralio.shopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Display;
import android.view.WindowManager;

public class BitmapUtils {

	/**
	 * 计算一个好的比例的缩放减小一个比图片采样的内存使用的图片的大小
	 * 
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 原始图片的原始尺寸
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// For a 1600x1200 image and a 400x400 request, heightRatio is 3 and widthRatio is 4.
			// The smaller factor, 3, is chosen so that neither side falls far below the request.
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// 始终选择最小的尺寸由上面计算出希望width和height的图像的值和期望的width和height在一起
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 将bitmap变成宽度与屏幕等款图片
	 * 
	 * @param originalBitmap
	 * @return
	 */
	public static Bitmap scaleToScreenWidth(Bitmap originalBitmap, Context context) {
		Matrix matrix = new Matrix();

		// 获取屏幕宽度
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();

		// 宽度缩放比例,假设长宽保持和原来成一样比例缩放
		float scale = (float) width / originalBitmap.getWidth();
		matrix.postScale(scale, scale);

		return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

	}

	
	/**
	 * 从本地图片路径读取出一张Bitmap
	 * 
	 * @param imagePath
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String imagePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight without
		// allocating pixels, which calculateInSampleSize needs before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);

		options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 400, 400);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, options);
	}
	

}
