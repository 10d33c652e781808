package cn.net.garnetec.pi;

public class SimpleDialog extends BaseDialog {

}
