/*
 * Static helpers with shared state in static fields: the application context set by init, one
 * lazily made Volley queue, and the file of the last photo. init must run before prepareBitmap,
 * which reads the stored context. Picture capture runs in steps. First takePhoto or pickImage,
 * then cropImage on the chosen picture, then showCroppedImage on the crop's result Intent.
 */
package com.draralio.shopping.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers the whole app shares: toasts, opening screens, sizes, number and price text, images.
 */
public class AppUtils {

	/**
	 * Set only by init; null until then.
	 */
	private static Context appContext;

	private static RequestQueue requestQueue;

	/** Where takePhoto asks the camera to save, and cropImage(activity, null, ...) reads. */
	private static File photoFile;

	public static void init(Context context) {
		// Keeps the application context, not the one passed in, so holding it statically never
		// keeps an activity alive.
		appContext = context.getApplicationContext();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static int getColor(Context context, int resId) {
		return context.getResources().getColor(resId);
	}

	public static int dpToPx(Context context, float dp) {
		// The dp is cast to int before conversion, so 1.5f converts as 1.
		return AppInfoUtils.dip2px(context, (int) dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** The height for a width at the ratio numerator:denominator, e.g. (900, 1, 3) gives 300. */
	public static int scaleByRatio(int width, int numerator, int denominator) {
		// Integer division truncates: (100, 1, 3) gives 33. Very large width times numerator can
		// pass the int range.
		return width * numerator / denominator;
	}

	/** The whole number in the text, or 0. */
	public static int toInt(String text) {
		try {
			// null, "", "12.5" and "abc" all give 0; " 42 " gives 42 after the trim.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Prices are whole fen: "1990" gives "19.90". */
	public static String formatPrice(String fen) {
		int value = toInt(fen);
		// The sign stays on the whole part: "-150" gives -1.50, since value/100 is -1 and |-150 %
		// 100| is 50. Non-numbers give "0.00".
		return String.format("%d.%02d", value / 100, Math.abs(value % 100));
	}

	public static String truncate(String text, int max) {
		// The result can be up to max+3 characters long; text must not be null.
		return text.length() > max ? text.substring(0, max) + "..." : text;
	}

	public static String getCurrentTime() {
		// Uses the device's default time zone and locale, and gives 24-hour text such as 09:05.
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	public static String getPayTypeText(String payType) {
		if ("alipay".equals(payType)) {
			return "支付宝";
		} else if ("wechat".equals(payType)) {
			return "微信支付";
		} else if ("arrival".equals(payType)) {
			return "货到付款";
		}
		// Any other value, including null, comes back unchanged.
		return payType;
	}

	public static String getOrderStateText(int state, String payType) {
		switch (state) {
			case 1:
				// Accepts either the raw code "arrival" or the display text getPayTypeText gives
				// for it, so it works before and after conversion.
				return "arrival".equals(payType) || "货到付款".equals(payType) ? "待发货" : "待付款";
			case 2:
				return "已付款";
			case 3:
				return "已发货";
			case 4:
				return "已完成";
			case 6:
				return "已取消";
			case 8:
				return "支付失败";
			default:
				// States 5, 7 and any other number give an empty string.
				return "";
		}
	}

	public static RequestQueue getRequestQueue(Context context) {
		// Made once, on the first call, from the application context. Later calls reuse it and
		// ignore their context.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}

	public static void cancelRequests(Object tag) {
		// Before any queue exists there is nothing to cancel.
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

	/** Loads the picture at url as the view's background; a failure shows the default image. */
	public static void loadImage(Context context, String url, ImageView view) {
		// A null or empty url leaves the view as it is and sends no request.
		if (url == null || url.length() == 0) {
			return;
		}
		// Max width and height of 0 tell Volley not to scale. RGB_565 uses two bytes per pixel,
		// against four for ARGB_8888.
		getRequestQueue(context).add(new ImageRequest(url, new BackgroundImageListener(view), 0, 0,
				Bitmap.Config.RGB_565, new ImageErrorListener(view)));
	}

	/** Scales a bitmap to the screen's width. */
	public static Bitmap prepareBitmap(Bitmap bitmap) {
		// Passes the context stored by init, so init must have run first.
		return BitmapUtils.scaleToScreenWidth(bitmap, appContext);
	}

	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 90; any transparency in the bitmap is lost.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	public static void pickImage(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	public static void takePhoto(Activity activity, int requestCode) {
		// Reuses the same photo.jpg each time and records it in photoFile, which cropImage reads
		// when given no uri.
		photoFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		activity.startActivityForResult(intent, requestCode);
	}

	/** Asks for a square crop of the picture (the last photo taken when uri is null); the result carries it as "data". */
	public static void cropImage(Activity activity, Uri uri, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		// A null uri needs an earlier takePhoto; with photoFile still null, Uri.fromFile throws.
		intent.setDataAndType(uri != null ? uri : Uri.fromFile(photoFile), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		// The cropped 200x200 bitmap comes back inside the result Intent as an extra, not as a
		// file.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void showCroppedImage(Intent data, ImageView view) {
		Bundle extras = data.getExtras();
		// With no extras the view keeps its current image.
		if (extras != null) {
			view.setImageBitmap((Bitmap) extras.getParcelable("data"));
		}
	}

	public static void hideKeyboard(Context context, View view) {
		KeyboardUtils.hideKeyboard(view);
	}

	/** Umeng page tracking for a fragment: called from onResume (page start) and onPause (page end). */
	public static void trackPage(Fragment fragment) {
		// The page name is the fragment's simple class name, so the start and end calls of one
		// fragment always share it.
		String page = fragment.getClass().getSimpleName();
		if (fragment.isResumed()) {
			MobclickAgent.onPageEnd(page);
		} else {
			MobclickAgent.onPageStart(page);
		}
	}
}
