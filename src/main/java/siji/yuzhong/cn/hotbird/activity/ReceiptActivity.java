/*
 * Lets a driver attach up to nine receipt photos to an order and upload them. The order id comes
 * from the "orderId" intent extra. The choose button opens the multi-image selector with the
 * current paths preselected, and its result replaces path and fills the grid. The upload button
 * runs loadData, which compresses each path into bytes collected in justCacheBytes; once every
 * compression has finished, receiptImag spreads them over nine byte-array slots and calls
 * ReceiptNet.receipt. The response arrives in receipt, which closes the loading dialog and
 * finishes the activity on success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.GridviewAdapter;
import siji.yuzhong.cn.hotbird.adapter.GridviewAdapter1;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.net.ReceiptNet;
import siji.yuzhong.cn.hotbird.utils.CompressImageUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 回单
 */
@InjectLayout(R.layout.receipt_activity)
public class ReceiptActivity extends BaseActivity {
  @BindView(R.id.header_left_image)
  LinearLayout headerLeftImage;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.choose_img)
  TextView chooseImg;
  @BindView(R.id.header_right_text)
  TextView headerRightText;
  @BindView(R.id.header_right_text1)
  LinearLayout headerRightText1;
  @BindView(R.id.receipt_gv)
  GridView receiptGv;
  /**
   * Paths chosen in the selector; replaced as a whole on each result and sent back as the default
   * list, so earlier picks stay ticked.
   */
  private ArrayList<String> path = new ArrayList<>();
  @InjectSrv(ReceiptNet.class)
  private ReceiptNet receipt;
  private String orderId;
  /**
   * Nine upload slots that receiptImag fills from justCacheBytes indexes 0 to 8, matching the
   * selector limit of nine.
   */
  private byte[] bytes;
  private byte[] bytes1;
  private byte[] bytes2;
  private byte[] bytes3;
  private byte[] bytes4;
  private byte[] bytes5;
  private byte[] bytes6;
  private byte[] bytes7;
  private byte[] bytes8;
  private GridviewAdapter gridviewAdapter;

  private File file;
  private File file1;
  private File file2;
  private File file3;
  private File file4;
  private File file5;
  private File file6;
  private File file7;
  private File file8;
  /**
   * Compressed images for the current upload attempt, cleared at the start of each loadData.
   */
  private List<byte[]> justCacheBytes = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    orderId = getIntent().getStringExtra("orderId");
    initTitle();
  }

  private void initTitle() {
    headerText.setText("回单");
    headerLeftImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    chooseImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //选择图片
        Intent intent = new Intent(ReceiptActivity.this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 9);
        // select mode
        intent.putExtra("select_count_mode", 1);
        // default select images
        intent.putStringArrayListExtra("default_list", path);
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(intent, 100);
      }
    });
    headerRightText.setText("上传");
    headerRightText1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadData();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled selection leaves path and the grid unchanged.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      // 获取返回的图片列表
      path = data.getStringArrayListExtra("select_result");
      GridviewAdapter1 gridviewAdapter = new GridviewAdapter1(this);
      gridviewAdapter.setDataSource(path);
      receiptGv.setAdapter(gridviewAdapter);
    }
  }

  private void loadData() {
    justCacheBytes.clear();
    // Each path is mapped to its compression Observable, and the mapped stream becomes a plain
    // Iterable that merge subscribes to. With no paths selected, merge completes at once and
    // receiptImag shows the "pick an image" toast.
    Iterable<Observable<byte[]>> observables =
            Observable.from(path).map(new Func1<String, Observable<byte[]>>() {
              @Override
              public Observable<byte[]> call(String s) {
                return CompressImageUtils
                        .compressImage(getApplicationContext(), new File(s));

              }
            }).toBlocking().toIterable();
    // Errors are printed and passed on to onError, which closes the dialog and tells the user;
    // no partial upload is sent.
    Observable.merge(observables)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Action0() {
              @Override
              public void call() {
                // The dialog opened here is closed by onError, by the empty branch of receiptImag,
                // or by receipt; a successful merge leaves it open while the upload runs.
                showLoadingDialog("正在保存", true, true);
              }
            })
            .observeOn(Schedulers.io())
            .doOnError(new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // doOnError only logs; the error still reaches onError below.
                throwable.printStackTrace();
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<byte[]>() {
              // Runs only after every compression stream has completed, so justCacheBytes is full
              // when receiptImag reads it.
              @Override
              public void onCompleted() {
                //发送网络请求
                receiptImag();
              }

              @Override
              public void onError(Throwable e) {
                closeLoading();
                ToastUtils.s("图片处理失败，请重试");
              }

              @Override
              public void onNext(byte[] bytes) {
                // merge emits in completion order, so slot order matches path order only when each
                // compression finishes in turn.
                justCacheBytes.add(bytes);
              }
            });
  }

  private void receiptImag() {
    // Only slots up to the list size are assigned. The others are reset to null.
    bytes = bytes1 = bytes2 = bytes3 = bytes4 = bytes5 = bytes6 = bytes7 = bytes8 = null;
    // With three images, for example, bytes, bytes1 and bytes2 take indexes 0 to 2 and the other
    // six slots stay null.
    if (justCacheBytes.size() >= 1) {
      bytes = justCacheBytes.get(0);
    }
    if (justCacheBytes.size() >= 2) {
      bytes1 = justCacheBytes.get(1);
    }
    if (justCacheBytes.size() >= 3) {
      bytes2 = justCacheBytes.get(2);
    }
    if (justCacheBytes.size() >= 4) {
      bytes3 = justCacheBytes.get(3);
    }
    if (justCacheBytes.size() >= 5) {
      bytes4 = justCacheBytes.get(4);
    }
    if (justCacheBytes.size() >= 6) {
      bytes5 = justCacheBytes.get(5);
    }
    if (justCacheBytes.size() >= 7) {
      bytes6 = justCacheBytes.get(6);
    }
    if (justCacheBytes.size() >= 8) {
      bytes7 = justCacheBytes.get(7);
    }
    if (justCacheBytes.size() >= 9) {
      // Entries past index 8 are not sent.
      bytes8 = justCacheBytes.get(8);
    }
    // Reached with an empty list when no image was picked; the dialog opened by loadData is closed
    // here.
    if (justCacheBytes.size() <= 0) {
      ToastUtils.s("必须选择一张图片");
      closeLoading();
    } else {
      // 网络请求
      receipt.receipt(orderId, bytes, bytes1, bytes2, bytes3, bytes4, bytes5, bytes6, bytes7, bytes8);
    }
  }

  // 上传方法完成后调用此方法
  public void receipt(CarRenzhengBean ret) {
    // The dialog closes on any response. On failure or a null result the activity stays open with
    // the selection kept, so the user can press upload again.
    closeLoading();
    if (ret != null && ret.isSuccess()) {
      finish();
    }
  }
}
