package siji.yuzhong.cn.hotbird;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import siji.yuzhong.cn.hotbird.activity.GuideActivity;
import siji.yuzhong.cn.hotbird.activity.MainActivity;

/**
 * The start (README): the app launches from its launcher with the stand-in server, passes the
 * permission check and the first-run guide, and reaches the main screen; its texts are printed and
 * its picture written to target/start-screen.png.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Test
    public void firstLaunchPassesTheGuideAndReachesMainScreen() throws Exception {
        AppHost host = AppHost.launch();
        host.until(GuideActivity.class);
        host.click(R.id.guide_enter);
        host.until(MainActivity.class);
        System.out.println("screen reached: " + host.top().getClass().getSimpleName() + " " + host.texts());
        host.screenshot(new File("target/start-screen.png"));
    }
}
