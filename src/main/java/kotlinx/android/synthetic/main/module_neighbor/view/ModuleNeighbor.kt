package kotlinx.android.synthetic.main.module_neighbor.view
