/*
 * Shows an order number as text, as a barcode and as a QR code, with the window brightness raised
 * while the screen is open. The number comes from the launching intent, and ButterKnife fills the
 * annotated view fields from the layout. initView then renders both codes with ZXingUtils, and the
 * header's left view closes the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.ZXingUtils;

public class QrcodeAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.qrcode2_img)
    ImageView qrcode2Img;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.order_no)
    TextView orderNoTv;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.left)
    ImageView left;
    private String orderNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_qrcode);

        // Must follow setContentView, because binding looks up the annotated views in the layout
        // that was just set.
        ButterKnife.bind(this);

        // Replaces the empty default; getStringExtra gives null when the extra is absent.
        orderNo = getIntent().getStringExtra("order_no");

        initView();
    }


    private void initView() {
        headerText.setText("订单详情");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        orderNoTv.setText(orderNo);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 255 times 1/255 evaluates to 1.0f, which is full brightness, and it applies to this
        // window only.
        lp.screenBrightness = Float.valueOf(255) * (1f / 255f);
        getWindow().setAttributes(lp);
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app4);
        Bitmap bitmap = null;
        // The same variable is reused: it first holds a 600 by 80 barcode, then a 210 by 210 QR
        // code built with the app4 image.
        bitmap = ZXingUtils.creatBarcode(this, orderNo, 600, 80, false);
        qrcode2Img.setImageBitmap(bitmap);
        bitmap = ZXingUtils.createQRImage(orderNo, 210, 210, mBitmap);
        qrcodeImg.setImageBitmap(bitmap);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
