package kotlinx.android.synthetic.main.home_component_area3.view
