package backend

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Test helper: Play services never hand out a map under Robolectric, so with
 * `@Config(shadows = [MapReady::class])` a map fragment's getMapAsync gives its callback a real
 * [GoogleMap] over a proxy of the library's delegate. Each proxy (the map, its markers, circles and
 * polylines, projection, UI settings, the camera and bitmap factories) keeps what its wrapper last
 * set by name (setPosition, then getPosition), starting from the shape's options, and answers
 * anything else with a plain default. [shapes] holds the values of each shape the app adds.
 */
@Implements(SupportMapFragment::class)
class MapReady {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (RuntimeEnvironment.getApplication() !== shapesOf) shapes.clear().also { shapesOf = RuntimeEnvironment.getApplication() }
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) as zzi)
        val map = GoogleMap(proxy(IGoogleMapDelegate::class.java, mapValues.apply { clear() }) as IGoogleMapDelegate)
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        /** The shapes added in this test (each test has its own application). */
        val shapes = mutableListOf<Map<String, Any?>>()
        private var shapesOf: Any? = null

        /** What the last map handed out was given by name, such as its listeners ("OnInfoWindowClickListener"). */
        private val mapValues = HashMap<String, Any?>()

        private fun proxy(type: Class<*>, values: MutableMap<String, Any?> = HashMap()): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                val caller = Thread.currentThread().stackTrace.first { it.className.startsWith("com.google.android.gms.") && "\$Proxy" !in it.className }
                val name = caller.methodName.replace(Regex("^(set|get|is)(?=[A-Z])"), "")
                val returns = method.returnType.kotlin.javaObjectType
                when {
                    method.name == "equals" || name == "equals" -> self === args[0]
                    method.name == "hashCode" || name == "hashCode" -> System.identityHashCode(self)
                    method.name == "toString" -> "map proxy ${type.simpleName}"
                    caller.className == CameraUpdateFactory::class.java.name -> wrap(camera(args.orEmpty()))
                    caller.className == BitmapDescriptorFactory::class.java.name -> wrap(args?.firstOrNull())
                    args?.firstOrNull() is IObjectWrapper && "Camera" in name -> values.put("CameraPosition", ObjectWrapper.unwrap(args[0] as IObjectWrapper)).let { null }
                    name.startsWith("add") -> shape(returns, args[0])
                    method.returnType == Void.TYPE -> { if (args?.size == 1) values[name] = args[0]; null }
                    returns.isInstance(values[name]) -> values[name]
                    name == "CameraPosition" -> camera(emptyArray())
                    name == "toScreenLocation" -> wrap(Point())
                    returns == IObjectWrapper::class.java -> wrap(null)
                    returns.isInterface && returns != IObjectWrapper::class.java -> values.getOrPut(name) { proxy(returns) }
                    else -> mapOf(Boolean::class.javaObjectType to false, Int::class.javaObjectType to 0, Float::class.javaObjectType to 0f,
                        Double::class.javaObjectType to 0.0, String::class.java to "")[returns]
                }
            }

        /** Taps the info window of a marker tagged [tag], through the listener the app gave the map. */
        fun tapInfoWindow(tag: Any) {
            val tap = mapValues["OnInfoWindowClickListener"]!!
            val listener = tap.javaClass.getDeclaredField("zza").apply { isAccessible = true }.get(tap) as GoogleMap.OnInfoWindowClickListener
            val marker = Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, method, _ ->
                if (method.returnType == IObjectWrapper::class.java) wrap(tag) else null
            }
            listener.onInfoWindowClick(Marker::class.java.getDeclaredConstructor(zzah::class.java).newInstance(marker))
        }

        /** A wrapper that may hold null, as a marker's tag does before it is set. */
        private fun wrap(value: Any?) = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value)

        private fun shape(type: Class<*>, options: Any): Any {
            val values = options.javaClass.methods.filter { it.parameterCount == 0 && Regex("^(get|is)[A-Z]").containsMatchIn(it.name) }
                .associateTo(HashMap<String, Any?>()) { it.name.replace(Regex("^(get|is)"), "") to it.invoke(options) }
            shapes += values
            return proxy(type, values)
        }

        private fun camera(args: Array<out Any?>) = CameraPosition(
            args.firstNotNullOfOrNull { it as? LatLng ?: (it as? LatLngBounds)?.center } ?: LatLng(0.0, 0.0),
            args.firstOrNull { it is Float } as Float? ?: 0f, 0f, 0f
        )
    }
}
