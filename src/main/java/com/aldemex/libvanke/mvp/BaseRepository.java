package com.aldemex.libvanke.mvp;

//基础数据空间
public interface BaseRepository {
}
