package com.aldemex.baseui.utils
