// Stand-in for Realm 0.88 (io.realm): what Realm's annotation processor would generate, the model
// classes of the app and the way from each to the static methods of its generated proxy.
package io.realm;

import com.zalriria.lyx.model.TGAppVersion;
import com.zalriria.lyx.model.TGArea;
import com.zalriria.lyx.model.TGCapture;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGConsumeRecord;
import com.zalriria.lyx.model.TGDevice;
import com.zalriria.lyx.model.TGErrorCode;
import com.zalriria.lyx.model.TGFault;
import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGMessage;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.TGProduct;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.model.TGUser;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.model.TGVersions;
import com.zalriria.lyx.model.TGVideo;
import com.zalriria.lyx.model.TGViolation;
import com.zalriria.lyx.proto.TGProcess;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class DefaultRealmModuleMediator {
    static final List<Class<? extends RealmObject>> MODEL_CLASSES = Arrays.<Class<? extends RealmObject>>asList(
            TGAppVersion.class, TGArea.class, TGCapture.class, TGCollision.class, TGConsumeRecord.class,
            TGDevice.class, TGErrorCode.class, TGFault.class, TGLocation.class, TGMessage.class,
            TGPicture.class, TGProduct.class, TGTrack.class, TGUser.class, TGProcess.class,
            TGVehicle.class, TGVersions.class, TGVideo.class, TGViolation.class);

    static void createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        invoke(clazz, "initTable", transaction);
    }

    static ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        return (ColumnInfo) invoke(clazz, "validateTable", transaction);
    }

    static <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        try {
            Constructor<?> constructor = proxyClass(clazz).getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            return clazz.cast(constructor.newInstance(columnInfo));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOrUpdate(Realm realm, E object, boolean update) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return (E) invoke(clazz, "copyOrUpdate", realm, object, update, new HashMap<RealmObject, RealmObjectProxy>());
    }

    static <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) {
        return clazz.cast(invoke(clazz, "createOrUpdateUsingJsonObject", realm, json, update));
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }

    private static Object invoke(Class<?> clazz, String name, Object... args) {
        try {
            // The proxy method is found by name alone, taking the first declared match whatever
            // its parameters, whereas Realm's generated mediator calls each model's proxy method
            // directly.
            for (Method method : proxyClass(clazz).getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
            throw new IllegalStateException(clazz.getSimpleName() + " has no " + name);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalArgumentException("Could not map Json", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
