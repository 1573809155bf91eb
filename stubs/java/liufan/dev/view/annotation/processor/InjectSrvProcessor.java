// Stands in for the liufan library's InjectSrvProcessor (service injection and the xhttp calls behind it).
package liufan.dev.view.annotation.processor;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.liufan.utils.GsonUtils;
import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.MapParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Map;

import liufan.dev.view.annotation.InjectSrv;

/**
 * Fills the host's @InjectSrv fields with proxies of the service interfaces. A proxy call returns
 * null at once and POSTs the annotated parameters to base URL + @Post path on OkHttp's worker
 * thread, one call at a time in the order made. The JSON reply, parsed into the method's generic
 * return type (null on any failure), is handed on the main thread to the host's public
 * one-argument method of the same name; without such a method, or when the host is a fragment
 * that has been removed by then, the reply is dropped.
 */
public class InjectSrvProcessor {

    private static final String TAG = "InjectSrvProcessor";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * One call at a time, in the order made: screens send a change and then the query that shows it
     * (MeNewFragment's duty switch), and expect the query's reply to hold the change.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.getDispatcher().setMaxRequests(1);
    }
    private static final Gson gson = new Gson();
    private static volatile String baseUrl = "";

    /** The server base every @Post path is appended to (set by the app's Application). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void process(Object host) {
        for (Class<?> c = host.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                InjectSrv srv = field.getAnnotation(InjectSrv.class);
                if (srv == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(host, create(srv.value(), host));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Object create(final Class<?> service, final Object host) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return service.getName() + " for " + host.getClass().getName();
                }
                call(host, method, args);
                return null;
            }
        });
    }

    private static void call(final Object host, final Method method, Object[] args) {
        Post post = method.getAnnotation(Post.class);
        if (post == null) {
            Log.w(TAG, method.getDeclaringClass().getSimpleName() + "." + method.getName() + " has no @Post; nothing sent");
            return;
        }
        final String path = post.value();
        Request request;
        try {
            String url = baseUrl + path;
            request = new Request.Builder().url(url).post(body(method, args)).build();
            Log.d(TAG, "POST " + url);
        } catch (RuntimeException e) {
            Log.e(TAG, "request " + path + " not built", e);
            deliver(host, method, null);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e(TAG, "reply " + path + " failed: " + e);
                deliver(host, method, null);
            }

            @Override
            public void onResponse(Response response) {
                Object result = null;
                try {
                    Log.d(TAG, "reply " + path + " " + response.code());
                    if (response.isSuccessful() && method.getReturnType() != void.class) {
                        result = GsonUtils.fromJson(response.body().string(), method.getGenericReturnType());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "reply " + path + " unreadable: " + e);
                    result = null;
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                }
                deliver(host, method, result);
            }
        });
    }

    /** Form-encoded; multipart when the method has a @FileParam. Null values are left out. */
    private static RequestBody body(Method method, Object[] args) {
        Annotation[][] annotations = method.getParameterAnnotations();
        boolean multipart = false;
        for (Annotation[] list : annotations) {
            for (Annotation a : list) {
                if (a instanceof FileParam) {
                    multipart = true;
                }
            }
        }
        FormEncodingBuilder form = new FormEncodingBuilder();
        MultipartBuilder parts = new MultipartBuilder().type(MultipartBuilder.FORM);
        int partCount = 0;
        for (int i = 0; i < annotations.length; i++) {
            Object value = args[i];
            if (value == null) {
                continue;
            }
            for (Annotation a : annotations[i]) {
                if (a instanceof Param) {
                    String name = ((Param) a).value();
                    if (multipart) {
                        parts.addFormDataPart(name, String.valueOf(value));
                        partCount++;
                    } else {
                        form.add(name, String.valueOf(value));
                    }
                } else if (a instanceof FileParam) {
                    parts.addFormDataPart(((FileParam) a).formName(), System.nanoTime() + ".png",
                            RequestBody.create(OCTET_STREAM, (byte[]) value));
                    partCount++;
                } else if (a instanceof MapParam) {
                    for (Map.Entry<String, JsonElement> e : gson.toJsonTree(value).getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonNull()) {
                            continue;
                        }
                        String text = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                        if (multipart) {
                            parts.addFormDataPart(e.getKey(), text);
                            partCount++;
                        } else {
                            form.add(e.getKey(), text);
                        }
                    }
                }
            }
        }
        return multipart && partCount > 0 ? parts.build() : form.build();
    }

    /** On the main thread: host's public one-argument method of the same name, if any. */
    private static void deliver(final Object host, final Method method, final Object result) {
        if (method.getReturnType() == void.class) {
            return;
        }
        final Method callback = findCallback(host.getClass(), method.getName(), method.getReturnType());
        if (callback == null) {
            Log.d(TAG, "no callback " + method.getName() + " in " + host.getClass().getName() + "; reply dropped");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (host instanceof Fragment && !((Fragment) host).isAdded()) {
                    Log.d(TAG, "reply " + method.getName() + " dropped: " + host.getClass().getName() + " was removed");
                    return;
                }
                try {
                    callback.setAccessible(true);
                    callback.invoke(host, result);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static Method findCallback(Class<?> hostClass, String name, Class<?> resultType) {
        for (Method m : hostClass.getMethods()) {
            if (m.getName().equals(name)
                    && !Modifier.isStatic(m.getModifiers())
                    && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isAssignableFrom(resultType)) {
                return m;
            }
        }
        return null;
    }
}
