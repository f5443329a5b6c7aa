package app.di2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.location.Geocoder
import android.os.Handler
import app.api.ApiService
import app.api.UpdateStateHolder
import app.inject.NetworkModule
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.common.db.AppDatabase
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import storage.prefs.PreferenceStore
import storage.prefs.PrefsStorage
import viewmodel.ListenerHolder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject
import javax.inject.Provider

/**
 * The component that AppComponent.init builds, in the shape of di/ComponentFactory: a root with
 * the app-wide providers of AppModule (one Context, Geocoder, Handler, RequestOptions and Gson
 * each, through the module's factories) and the database's PermissionsDao, and a child built from
 * NetworkModule and PrefsStorage (MemberInjector) with one http client, Retrofit, api and
 * preference store. The root and each
 * child are a Graph. A component method that takes an object fills the members of the type it
 * declares and of its superclasses, as the generated members injectors do; one that returns a
 * component builds the child from the given modules, which sees its parents' bindings. A type
 * with no binding is built from its constructor, as an @Inject constructor would be, anew for
 * each field.
 */
class DaggerAppComponent private constructor() {

    class Builder internal constructor() {
        private var appModule: AppModule? = null

        fun appModule(appModule: AppModule): Builder = apply { this.appModule = appModule }

        fun build(): AppComponent2 {
            val appModule = checkNotNull(appModule) { "AppModule must be set" }
            return Graph(null, appBindings(appModule)).component(AppComponent2::class.java)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @Suppress("UNCHECKED_CAST")
        private fun appBindings(module: AppModule): Map<Class<*>, Provider<*>> {
            val context = DoubleCheck.provider(ContextFactory.create(module) as Provider<Context>)
            return mapOf(
                Context::class.java to context,
                Geocoder::class.java to DoubleCheck.provider(GeocoderFactory.create(module, context) as Provider<Any>),
                Handler::class.java to DoubleCheck.provider(HandlerFactory.create(module) as Provider<Any>),
                RequestOptions::class.java to DoubleCheck.provider(RequestOptionsFactory.create(module) as Provider<Any>),
                Gson::class.java to DoubleCheck.provider(GsonFactory.create(module) as Provider<Any>),
                CoroutineDispatcher::class.java to Provider { Dispatchers.Default },
                MainCoroutineDispatcher::class.java to Provider { Dispatchers.Main },
                PermissionsDao::class.java to Provider { AppDatabase.getDatabase(context.get()).permissionsDao() },
                // The older database whose two cache tables logout empties
                SQLiteDatabase::class.java to DoubleCheck.provider(Provider {
                    context.get().openOrCreateDatabase("cache.db", Context.MODE_PRIVATE, null).apply {
                        execSQL("create table if not exists miscellaneous (key text primary key, value text)")
                        execSQL("create table if not exists api_response (url text primary key, response text)")
                    }
                }),
            )
        }
    }
}

private class Graph(
    private val parent: Graph?,
    private val bindings: Map<Class<*>, Provider<*>>,
) : InvocationHandler {

    fun <T> component(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), this))

    override fun invoke(proxy: Any, method: Method?, args: Array<out Any?>?): Any? {
        val modules = args.orEmpty().filterNotNull()
        return when {
            // A call made while the proxy class is still initialising (a class its methods name
            // injects itself from its static initialiser) comes with no Method: an inject call.
            method == null -> modules.forEach { injectMembers(it, it.javaClass) }
            method.declaringClass == Any::class.java -> when (method.name) {
                "equals" -> proxy === modules.firstOrNull()
                "hashCode" -> System.identityHashCode(proxy)
                else -> method.declaringClass.name
            }
            method.returnType.isInterface ->
                Graph(this, modules.flatMap { moduleBindings(it).entries }.associate { it.toPair() })
                    .component(method.returnType)
            else -> modules.forEach { injectMembers(it, method.parameterTypes[0]) }
        }
    }

    /** NetworkModule and PrefsStorage give the data bindings; any other module gives what its getters return. */
    private fun moduleBindings(module: Any): Map<Class<*>, Provider<*>> = when (module) {
        is NetworkModule -> {
            val baseUrl = { ListenerHolder.getInstance().baseUrl }
            val client = DoubleCheck.provider(Provider {
                module.provideOkHttpClient(get(Context::class.java) as Context) { ListenerHolder.getInstance().authToken }
            })
            val retrofit = DoubleCheck.provider(Provider {
                module.provideRetrofit(client.get(), get(Gson::class.java) as Gson, baseUrl())
            })
            mapOf(
                OkHttpClient::class.java to client,
                Retrofit::class.java to retrofit,
                ApiService::class.java to DoubleCheck.provider(Provider { module.provideApiService(retrofit.get()) }),
                UpdateStateHolder::class.java to DoubleCheck.provider(Provider {
                    module.provideUnAuthApiService(get(Gson::class.java) as Gson, baseUrl())
                }),
            )
        }
        is PrefsStorage -> mapOf(PreferenceStore::class.java to DoubleCheck.provider(Provider {
            module.providePreferenceStore(get(Context::class.java) as Context, get(Gson::class.java) as Gson)
        }))
        else -> module.javaClass.methods
            .filter { it.declaringClass != Any::class.java && it.parameterCount == 0 && it.returnType != Void.TYPE }
            .associate { getter -> box(getter.returnType) to Provider { getter.invoke(module) } }
    }

    private fun find(type: Class<*>): Provider<*>? = bindings[type] ?: parent?.find(type)

    /** The value of an injected field; only a field named ioDispatcher gets the IO dispatcher. */
    fun get(type: Type, name: String = ""): Any? = when {
        type is WildcardType -> get(type.upperBounds[0], name)
        type is ParameterizedType && type.rawType == dagger.Lazy::class.java ->
            DoubleCheck.lazy(Provider { get(type.actualTypeArguments[0]) })
        type is ParameterizedType && type.rawType == Provider::class.java ->
            Provider { get(type.actualTypeArguments[0]) }
        type is ParameterizedType -> get(type.rawType, name)
        type == CoroutineDispatcher::class.java && name == "ioDispatcher" -> Dispatchers.IO
        else -> box(type as Class<*>).let { find(it)?.get() ?: construct(it) }
    }

    private fun construct(type: Class<*>): Any {
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) }
            ?.let { return it.get(null) }
        var failure: Throwable? = null
        if (type.isInterface || Modifier.isAbstract(type.modifiers) || type.name.startsWith("java.")) {
            throw IllegalStateException("No binding for ${type.name}")
        }
        for (constructor in type.constructors.filter { !it.isSynthetic }.sortedByDescending { it.parameterCount }) {
            try {
                val instance = constructor.newInstance(*constructor.genericParameterTypes.map { get(it) }.toTypedArray())
                return injectMembers(instance, type)
            } catch (e: Exception) {
                failure = e
            }
        }
        throw IllegalStateException("No binding for ${type.name}", failure)
    }

    /**
     * Calls the static setters of the members injectors of the declared type and its superclasses,
     * then sets the @Inject fields they hold, as the generated component does.
     */
    fun <T : Any> injectMembers(target: T, declared: Class<*>): T {
        var type: Class<*>? = declared
        while (type != null && type != Any::class.java) {
            for (setter in injectorsByTarget[type].orEmpty()) {
                setter.invoke(null, target, get(setter.genericParameterTypes[1]))
            }
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                field.set(target, get(field.genericType, field.name))
            }
            type = type.superclass
        }
        return target
    }

    private fun box(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}

/** The first commit's members injectors, by name: their static setters fill fields that carry no @Inject too. */
private val MEMBERS_INJECTORS = listOf(
    "alerts.viewmodel.AnalyticsInjector",
    "alerts.viewmodel.CacheInjector",
    "alerts.viewmodel.ClockInjector",
    "alerts.viewmodel.DispatchInjector",
    "alerts.viewmodel.FormatterInjector",
    "alerts.viewmodel.LoggerInjector",
    "alerts.viewmodel.SettingsInjector",
    "alerts.viewmodel.StorageInjector",
    "alerts.viewmodel.TimerInjector",
    "alerts2.SessionFieldInjector",
    "app.dashboard.performance.PerformanceControllerMembersInjector",
    "app.dashboard.performance2.AssetLocatorCardHandlerMembersInjector",
    "app.documents.ui.CategoryAdapterMembersInjector",
    "app.helpers.AppUtilsInjector",
    "app.inject.vehicle.VehicleDetailActivityInjector",
    "app.inject.vehiclelist.VehicleNameListControllerInjector",
    "app.ixdetix.IxdeTixActivityInjector",
    "app.ixdetix.IxdeTixViewModelInjector",
    "app.maintenance.schedule.ScheduleDependencyInjector",
    "app.maintenance.schedule.ServiceScheduleDetailFragmentInjector",
    "app.maintenance.schedule.ServiceScheduleFragmentInjector",
    "app.maintenance.schedule.ServiceScheduleListFragmentInjector",
    "app.notification.sounds.ProviderListInjector",
    "app.valmebex.ClientInjector",
    "app.valmebex.ConfigInjector",
    "app.valmebex.ProviderInjector",
    "app.valmebex.ServiceInjector",
    "app.valmebex.TaltazoInjector",
    "app.zenlabex.ContactInfoCustomViewInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel_MembersInjector",
    "com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel_MembersInjector",
    "com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel_MembersInjector",
    "eldevan.BaseLoginViewModelMembersInjector",
    "fuel.sensor.ScheduleInjector",
    "geofence.edit.ContextInjector",
    "geofence.edit.EventInjector",
    "geofence.edit.HolderInjector",
    "geofence.edit.ItemInjector",
    "landing.tracking.NoTrackingDeviceInjector",
    "landing.tracking.VehicleListInjector",
    "movement.report.GroupInjector",
    "movement.report2.MovementReportViewModelMembersInjector",
    "rating.SessionInjector",
    "subscription.list.OrderDetailFragmentMembersInjector",
    "subscription.list.SubscriptionListFragmentMembersInjector",
    "vehicle.renewal.viewmodel.FooterInjector",
    "vehicle.renewal.viewmodel.HeaderInjector",
    "vehicle.renewal.viewmodel.ListInjector",
)

private val injectorsByTarget: Map<Class<*>, List<Method>> by lazy {
    MEMBERS_INJECTORS.flatMap { name ->
        runCatching { Class.forName(name).methods.toList() }.getOrDefault(emptyList()).filter {
            Modifier.isStatic(it.modifiers) && it.returnType == Void.TYPE && it.parameterCount == 2
        }
    }.groupBy { it.parameterTypes[0] }
}
