package kotlinx.android.synthetic.main.module_service_butler.view
