package com.valnonia.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Produces a copy of a bitmap with selected corners rounded, by drawing an opaque mask and then
 * compositing the source through it.
 */
public class BitmapFilletUtils {
	/** 上端圆角  */
	public static final int SHAPE_TOP = 547120; 
	/** 左端圆角  */
	public static final int SHAPE_LEFT = 647120; 
	/** 下端圆角  */
	public static final int SHAPE_BOTTOM = 847120; 
	/** 右端圆角  */
	public static final int SHAPE_RIGHT = 747120; 
	/** 四角圆角  */
	public static final int SHAPE_ALL = 347120; 
	/** 正对角  */
	public static final int SHAPE_DIAGONAL_A = 291; 
	/** 反对角 */
	public static final int SHAPE_DIAGONAL_B = 547; 
	
	
	/**
	 * 将图片变成指定角
	 * @param shape 指定的形状
	 * @param src
	 * @param pixels
	 * @return
	 */
	public static Bitmap fillet(int shape, Bitmap src,
			int pixels) {
		try{
			int sWidth = src.getWidth();
			int sHeight = src.getHeight();
			Bitmap output = Bitmap.createBitmap(sWidth,
					sHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			// Starts fully transparent, so areas outside the mask end up transparent.
			canvas.drawARGB(0, 0, 0, 0);
	 
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(0xff000000);
			
			// Any value not listed, including SHAPE_ALL, rounds all four corners.
			if(SHAPE_TOP == shape){
				//上端圆角
				drawTopRound(canvas, paint, pixels, sWidth, sHeight);
			}else if(SHAPE_LEFT == shape){
				//左端圆角
				drawLeftRound(canvas, paint, pixels, sWidth, sHeight);
			}else if(SHAPE_RIGHT == shape){
				//右端圆角
				drawRightRound(canvas, paint, pixels, sWidth, sHeight);
			}else if(SHAPE_BOTTOM == shape){
				//下端圆角
				drawBottomRound(canvas, paint, pixels, sWidth, sHeight);
			}else if(SHAPE_DIAGONAL_A == shape){
				//正对角
				drawDiagonalRound(canvas, paint, pixels, sWidth, sHeight);
			}else if(SHAPE_DIAGONAL_B == shape){
				//反对角
				drawOtherDiagonalRound(canvas, paint, pixels, sWidth, sHeight);
			}else{
				//四角
				drawAllRound(canvas, paint, pixels, sWidth, sHeight);
			}
	 
			// SRC_IN keeps source pixels only where the mask is already opaque. That is why the
			// mask must be drawn before this step.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			final Rect rect = new Rect(0, 0, sWidth, sHeight);
			canvas.drawBitmap(src, rect, rect, paint);
			return output;
		} catch (Exception e) {
			
		}
		// Any failure returns the unmodified source instead of a new bitmap.
		return src;
		
	}


	/**
	 * 左端圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawLeftRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		// The rectangle covers everything except a strip of width pixels on the left. The round
		// rect is 2*pixels wide, so its rounded right corners lie under the rectangle and only the
		// left corners show.
		canvas.drawRect(new Rect(pixels, 0, width, height), paint);
		canvas.drawRoundRect(new RectF(0, 0, pixels * 2 , height), pixels, pixels, paint);
	}
	
	/**
	 * 右端圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawRightRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		// Mirror of the left case: the round rect's rounded left corners lie under the rectangle.
		canvas.drawRect(new Rect(0, 0, width - pixels, height), paint);
		canvas.drawRoundRect(new RectF(width - pixels * 2, 0, width , height), pixels, pixels, paint);
	}


	/**
	 * 上端圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawTopRound(Canvas canvas, Paint paint, int pixels,
			int width, int height) {
		// Same scheme vertically: the round rect is 2*pixels tall, and its lower corners are
		// hidden by the rectangle.
		canvas.drawRect(new Rect(0, pixels, width, height), paint);
		canvas.drawRoundRect(new RectF(0, 0, width , pixels * 2), pixels, pixels, paint);
	}


	/**
	 * 下端圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawBottomRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		// The round rect's upper corners are hidden by the rectangle, leaving only the bottom
		// corners rounded.
		canvas.drawRect(new Rect(0, 0, width, height - pixels), paint);
		canvas.drawRoundRect(new RectF(0, height - pixels * 2, width , height ), pixels, pixels, paint);
	}


	/**
	 * 四角圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawAllRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		// pixels is used as both the x and y radius, so the corners are circular.
		canvas.drawRoundRect(new RectF(0, 0, width, height), pixels,
				pixels, paint);
	}


	/**
	 * 正对角圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawDiagonalRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		//上右角
		canvas.drawRect(new Rect(pixels, 0, width, height - pixels), paint);
		//左下角
		canvas.drawRect(new Rect(0, pixels, width - pixels, height), paint);
		//　左上角
		canvas.drawCircle(pixels, pixels, pixels, paint);
		// 右下角
		canvas.drawCircle(width - pixels, height - pixels, pixels, paint);
	}

	/**
	 * 反对角圆角
	 * @param canvas
	 * @param paint
	 * @param pixels
	 * @param width
	 * @param height
	 */
	private static void drawOtherDiagonalRound(Canvas canvas, Paint paint,
			int pixels, int width, int height) {
		//左上角
		canvas.drawRect(new Rect(0, 0, width - pixels, height - pixels), paint);
		//右下角
		canvas.drawRect(new Rect(pixels, pixels, width, height), paint);
		// 右上角
		canvas.drawCircle(width - pixels, pixels, pixels, paint);
		// 左下角
		canvas.drawCircle(pixels, height - pixels, pixels, paint);
	}
	
	
}
