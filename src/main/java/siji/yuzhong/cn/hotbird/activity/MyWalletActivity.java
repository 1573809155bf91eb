/*
 * Shows the driver's wallet balances and opens the withdrawal, transfer-in, bank card, recharge
 * and record screens. Each time the screen comes to the front, loadData reads the stored driver id
 * and calls the wallet service. The info handler then fills the amount labels and keeps the
 * account id and income amount. onClick builds the intents for the next screens from those kept
 * values, so it sends whatever the last successful info left.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.MyWalletBean;
import siji.yuzhong.cn.hotbird.net.MyBillNet;
import siji.yuzhong.cn.hotbird.net.MyWalletNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class MyWalletActivity extends BaseActivity {
  @InjectSrv(MyWalletNet.class)
  private MyWalletNet walletSrv;
  @BindView(R.id.header_left_image)
  LinearLayout headerLeftImage;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.header_right_text)
  TextView headerRightText;
  @BindView(R.id.header_right_text1)
  LinearLayout headerRightText1;
  @BindView(R.id.total)
  TextView total;
  @BindView(R.id.total_money)
  TextView totalMoney;
  @BindView(R.id.dongjie_money)
  TextView dongjieMoney;
  @BindView(R.id.keyong_money)
  TextView keyongMoney;
  @BindView(R.id.shouru_money)
  TextView shouruMoney;
  @BindView(R.id.rl_tixian)
  RelativeLayout rlTixian;
  @BindView(R.id.my_bank)
  RelativeLayout myBank;
  @BindView(R.id.rl_zhuanru)
  RelativeLayout rlZhuanru;
  @BindView(R.id.rl_chongzhi)
  RelativeLayout rlChongzhi;
  /*
     查账单明细的网络服务
   */
  @InjectSrv(MyBillNet.class)
  private MyBillNet queryBillSrv;
  /**
   * Stays null until info handles a successful response, so any click before that passes a null id
   * to the next screen.
   */
  private String auccontId;//账户Id
  private String available_money;//可用金额
  private String income_money;//收入金额
  Intent intent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks the annotated views up in it.
    // initView runs after that because it needs those bound fields.
    setContentView(R.layout.activity_my_wallet);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads the balances every time the activity comes to the front, so amounts changed on a
    // child screen show when the user returns.
    loadData();
  }

  private void initView() {
    headerText.setText("我的钱包");
    headerRightText.setText("账单明细");
  }

  private void loadData() {
    String driverId = SPUtils.getString(this, "DRIVERID");
    walletSrv.info("3", driverId);
  }

  /**
   * info接口的回调
   */
  public void info(CommonRet<MyWalletBean> ret) {
    // A null or unsuccessful response returns early and leaves the amounts on screen and the
    // stored ids as they were.
    if (ret == null || !ret.success) {
      return;
    }
    MyWalletBean data = ret.data;
    auccontId = data.getId();   //获取账户号码
    // An empty or null amount is shown as 0. For example, an account_money of "" gives "¥0", while
    // "12.5" gives "¥12.5"; the three labels below follow the same rule.
    if (TextUtils.isEmpty(data.getAccount_money())) {
      totalMoney.setText("¥0");
    } else {
      totalMoney.setText("¥" + data.getAccount_money());//总金额
    }
    if (TextUtils.isEmpty(data.getFrozen_money())) {
      dongjieMoney.setText("冻结金额：" + 0);
    } else {
      dongjieMoney.setText("冻结金额："+data.getFrozen_money());//冻结金额
    }
    // available_money and income_money are both kept in fields, but only income_money is read
    // again, by the withdraw and transfer-in branches of onClick.
    available_money = data.getAvailable_money();
    if (TextUtils.isEmpty(available_money)) {
      keyongMoney.setText("可用金额：" + 0);
    } else {
      keyongMoney.setText("可用金额："+available_money);   //可用金额
    }
    income_money = data.getIncome_money();
    if (TextUtils.isEmpty(income_money)) {
      shouruMoney.setText("收入金额：0" );
    } else {
      shouruMoney.setText("收入金额："+income_money);    //收入金额

    }
  }

  /**
   * All six clickable views share this handler and are told apart by id. The intent field is
   * overwritten by each branch that uses it.
   */
  @OnClick({R.id.header_left_image, R.id.header_right_text1, R.id.rl_tixian, R.id.my_bank, R.id.rl_zhuanru,R.id.rl_chongzhi})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.header_left_image:
        finish();
        break;
      case R.id.header_right_text1:
        intent = new Intent(MyWalletActivity.this, MoreTiXianRecode.class);
        intent.putExtra("id",auccontId);//提现记录
        startActivity(intent);
        break;
      case R.id.rl_tixian:      //提现
        intent = new Intent(MyWalletActivity.this, TixianActivity.class);
        // The withdrawal screen always receives a money extra: "0" when no income has been loaded
        // yet, otherwise the income string exactly as received.
        if(TextUtils.isEmpty(income_money)){     //收入金额为空时传0
          intent.putExtra("money","0");
        } else {
          intent.putExtra("money",income_money);
        }
        intent.putExtra("id",auccontId);
        startActivity(intent);
        break;
      case R.id.my_bank:
        intent = new Intent(MyWalletActivity.this, MyBank.class);//我的银行卡
        intent.putExtra("id", auccontId);
        startActivity(intent);
        break;
      case R.id.rl_zhuanru:     //转入
        // The zero test compares strings, so only the exact text "0.0" is blocked here. "0" or
        // "0.00" would still reach the transfer screen.
        if(TextUtils.isEmpty(income_money)||TextUtils.equals("0.0",income_money)){
          ToastUtils.s("你的金额不足，无法转入！");
          return;
        }
        Intent transferIntent = new Intent(MyWalletActivity.this, ZhaunRuActivity.class);
        transferIntent.putExtra("id", auccontId);
        transferIntent.putExtra("money", income_money);
        startActivity(transferIntent);

        break;
      case R.id.rl_chongzhi:  //充值
        Intent rechargeIntent=new Intent(MyWalletActivity.this, RechargeActivity.class);
        startActivity(rechargeIntent);
        break;
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Android always follows onRestart with onResume, so returning to this screen runs loadData
    // from both methods.
    loadData();
  }
}
