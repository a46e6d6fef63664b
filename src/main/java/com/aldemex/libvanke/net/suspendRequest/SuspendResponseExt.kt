package com.aldemex.libvanke.net.suspendRequest
