/*
 * Encodes a string as a black-and-white QR bitmap with ZXing, can stamp a second bitmap at its
 * center at one fifth of the code's width, and writes the result to a file as a JPEG.
 * generateQrCodeToFile runs the whole path and calls overlayLogo only when a logo is given. Each
 * failure, including empty content, ends as a false return.
 */
package com.garvaza.cruise.pro.user.sharecode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

	//在二维码中间添加Logo图案
	private static Bitmap overlayLogo(Bitmap qrCodeBitmap, Bitmap logo) {
		Bitmap resultBitmap = null;
		if (qrCodeBitmap != null) {
			if (logo == null) {
				resultBitmap = qrCodeBitmap;
			}else{
				//获取原二维码图片的宽高
				int qrCodeWidth = qrCodeBitmap.getWidth();
				int qrCodeHeight = qrCodeBitmap.getHeight();
				//获取logo的宽高
				int logoWidth = logo.getWidth();
				int logoHeight = logo.getHeight();
				if (qrCodeWidth == 0 || qrCodeHeight == 0) {

				}else{
					if (logoWidth == 0 || logoHeight == 0) {
						resultBitmap = qrCodeBitmap;
					}else{
						//logo大小为二维码整体大小的1/5
						float scaleFactor = qrCodeWidth * 1.0f / 5 / logoWidth;
						resultBitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
						try {
							Canvas canvas = new Canvas(resultBitmap);
							canvas.drawBitmap(qrCodeBitmap, 0, 0, null);
							// Scaling around the center keeps the logo centered. With a 500-pixel
							// code and a 200-pixel logo the factor is 0.5. The logo is drawn from
							// 150 to 350 and lands 100 pixels wide, from 200 to 300.
							canvas.scale(scaleFactor, scaleFactor, qrCodeWidth/2, qrCodeHeight/2);
							canvas.drawBitmap(logo, (qrCodeWidth-logoWidth)/2, (qrCodeHeight-logoHeight)/2, null);
							canvas.save(Canvas.ALL_SAVE_FLAG);
							canvas.restore();
						} catch (Exception e) {
							resultBitmap = null;
							e.getStackTrace();
						}
					}
				}
			}
		}
		return resultBitmap;
	}

	//生成包含Logo的二维码图片并保存到文件
	public static boolean generateQrCodeToFile(String codeContent, int width, int height,
											   Bitmap overlayBitmap,
											   String filePath) {
		try {
			if (codeContent == null || "".equals(codeContent)) {

			}else{
				//配置参数
				Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
				hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
				//容错级别
				hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
				//生成二维码
				BitMatrix	bitMatrix = new QRCodeWriter().encode(
						codeContent, BarcodeFormat.QR_CODE, width, height, hintMap);
				//转换成图片
				int[] codeArr = new int[width * height];
				for (int h = 0; h < height; h++) {
					for (int w = 0; w < width; w++) {
						if (bitMatrix.get(w, h)) {
							codeArr[h*width+w] = 0xff000000;
						}else{
							codeArr[h*width+w] = 0xffffffff;
						}
					}
				}
				Bitmap bitmap= Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(codeArr,0,width,0,0,width,height);
				//叠加Logo
				if (overlayBitmap != null) {
					bitmap = overlayLogo(bitmap, overlayBitmap);
				}
				if (bitmap == null) {
					return false;
				}else{
					// An unopenable path throws FileNotFoundException, which is caught below as an
					// IOException and ends as false.
					return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));
				}
			}
		} catch (WriterException | IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
