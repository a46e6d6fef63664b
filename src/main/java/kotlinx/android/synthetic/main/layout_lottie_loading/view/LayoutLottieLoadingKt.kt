package kotlinx.android.synthetic.main.layout_lottie_loading.view
