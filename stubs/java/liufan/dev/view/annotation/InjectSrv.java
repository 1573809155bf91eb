// Stands in for the liufan library's InjectSrv annotation.
package liufan.dev.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that InjectSrvProcessor fills with a service proxy of the given interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectSrv {
    Class<?> value();
}
