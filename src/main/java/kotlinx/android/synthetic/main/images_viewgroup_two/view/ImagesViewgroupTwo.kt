package kotlinx.android.synthetic.main.images_viewgroup_two.view
