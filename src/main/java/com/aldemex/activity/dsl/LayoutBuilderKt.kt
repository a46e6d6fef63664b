package com.aldemex.activity.dsl
