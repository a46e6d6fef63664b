package kotlinx.android.synthetic.main.home_component_function.view
