package kotlinx.android.synthetic.main.activity_mix_prj_search.view
