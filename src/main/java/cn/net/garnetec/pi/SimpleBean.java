package cn.net.garnetec.pi;

public class SimpleBean extends BaseBean {

}
