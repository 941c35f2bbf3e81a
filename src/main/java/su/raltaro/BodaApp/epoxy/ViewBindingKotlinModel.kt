package su.raltaro.BodaApp.epoxy

import android.view.View

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyModel

import su.raltaro.BodaApp.R

/**
 * base class for epoxy models with ViewBinding
 * made for kotlin projects
 *
 * @param T type of binding for layout
 * @param layoutRes xml layout id for this model
 */
abstract class ViewBindingKotlinModel<T: ViewBinding>(
    @LayoutRes private val layoutRes: Int
): EpoxyModel<View>() {

    /**
     * The lookup runs once per model instance, on first bind.
     */
    private val bindingMethod by lazy { getBindMethodFrom(javaClass) }

    override fun bind(view: View) {
        // reuse the binding cached on the view, create it once otherwise
        var binding = view.getTag(R.id.epoxy_viewbinding) as? T
        if (binding == null) {
            // A null receiver means a static method that takes the root view and returns the
            // binding.
            binding = bindingMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, binding)
        }
        binding.bind()
    }

    abstract fun T.bind()

    override fun getDefaultLayout() = layoutRes
}

/**
 * The static bind(View) of the ViewBinding class that a model gives as its type argument.
 */
internal fun getBindMethodFrom(javaClass: Class<*>): Method {
    var type = javaClass.genericSuperclass
    while (type !is ParameterizedType || type.rawType != ViewBindingKotlinModel::class.java) {
        type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
    }
    return (type.actualTypeArguments[0] as Class<*>).getDeclaredMethod("bind", View::class.java)
}
