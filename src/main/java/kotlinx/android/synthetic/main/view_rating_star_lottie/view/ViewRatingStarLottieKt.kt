package kotlinx.android.synthetic.main.view_rating_star_lottie.view
