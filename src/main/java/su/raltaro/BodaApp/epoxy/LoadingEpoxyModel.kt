/*
 * Epoxy model for the loading layout; its bind fills in nothing, since the layout needs no data.
 */
package su.raltaro.BodaApp.epoxy

import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.databinding.ModelLoadingBinding

class LoadingEpoxyModel :
    ViewBindingKotlinModel<ModelLoadingBinding>(R.layout.model_loading) {

    override fun ModelLoadingBinding.bind() {

    }
}
