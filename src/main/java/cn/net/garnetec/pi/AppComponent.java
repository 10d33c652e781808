package cn.net.garnetec.pi;

public abstract class AppComponent extends AppContext {

}
