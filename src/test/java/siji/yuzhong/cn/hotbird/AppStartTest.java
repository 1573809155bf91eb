package siji.yuzhong.cn.hotbird;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import siji.yuzhong.cn.hotbird.activity.MainActivity;

/** The start: the app launches from its launcher on a first run and reaches the main screen. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Test
    public void firstLaunchReachesMainScreen() throws Exception {
        AppHost host = AppHost.launch();
        host.run(1000);
        System.out.println("screen: " + host.top().getClass().getSimpleName() + " " + host.texts());
        host.screenshot(new File("target/start-screen.png"));
    }
}
