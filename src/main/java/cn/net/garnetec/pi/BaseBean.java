package cn.net.garnetec.pi;

abstract class BaseBean {

}
