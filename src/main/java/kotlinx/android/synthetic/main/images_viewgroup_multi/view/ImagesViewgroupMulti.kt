package kotlinx.android.synthetic.main.images_viewgroup_multi.view
