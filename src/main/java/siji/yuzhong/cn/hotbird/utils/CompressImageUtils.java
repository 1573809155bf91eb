/*
 * Compresses an image file with Luban's third gear, then maps the resulting file to a byte array
 * through ImageUtils.getimage, with both steps on the io scheduler.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class CompressImageUtils {
    public static Observable<byte[]> compressImage(Context context,File f){
        return Luban.get(context)
                .load(f)
                .putGear(Luban.THIRD_GEAR).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<File, byte[]>() {
                    @Override
                    public byte[] call(File file) {
                        // Subscribers also receive on io, so UI updates need an explicit switch to
                        // the main thread.
                        return ImageUtils.getimage(file.getPath());
                    }
                });
    }
}
