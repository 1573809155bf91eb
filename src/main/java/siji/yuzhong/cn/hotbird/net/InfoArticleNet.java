/*
 * Declares the article service: class lists, posting, listing, detail, deletion, comments,
 * favourites, sharing and totals. Paged calls take pageSize and currentPage as ints alongside
 * string filters such as a class id, recommend flag or search key. Writes such as saving,
 * deleting, commenting, collecting and sharing return a raw CommonRet with no type argument, while
 * reads wrap a typed bean, list or map. Posting sends the image bytes as a file part named
 * article_img alongside the text fields.
 */
package siji.yuzhong.cn.hotbird.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;
import siji.yuzhong.cn.hotbird.bean.InfoArticleClassBean;
import siji.yuzhong.cn.hotbird.bean.InfoArticleCommentBean;

/**
 * Calls that act for a user identify that user by a code string: create_user_code when posting;
 * user_code for own and favourite lists, comment deletion, collecting, uncollecting and sharing;
 * and $comment_user_code when commenting. The comment fields keep their leading dollar sign as
 * written. The detail, delete and save calls send the article as id, while comment listing,
 * collecting, uncollecting, sharing and counting send article_id, so the field name depends on the
 * call.
 */
public interface InfoArticleNet {
    //查询文章类型列表
    @Post("app$infoarticle/getArticleClassList")
    CommonRet<List<InfoArticleClassBean>> getArticleClassList(@Param("parent") String parent);

    //保存文章信息（发帖）
    @Post("app$infoarticle/saveArticle")
    CommonRet saveArticle(@Param("id") String id, @FileParam(formName = "article_img") byte[] article_img,
                          @Param("article_class_id") String article_class_id, @Param("article_title") String article_title,
                          @Param("article_context") String article_context, @Param("create_user_code") String create_user_code);

    //查询文章信息列表
    @Post("app$infoarticle/getArticleList")
    CommonRet<List<InfoArticleBean>> getArticleList(@Param("pageSize") int pageSize, @Param("currentPage") int currentPage,
                                                    @Param("article_class_id") String article_class_id, @Param("recommend_flag") String recommend_flag,
                                                    @Param("search_key") String search_key);

    //查询我的文章列表
    @Post("app$infoarticle/getMyArticleList")
    CommonRet<List<InfoArticleBean>> getMyArticleList(@Param("pageSize") int pageSize, @Param("currentPage") int currentPage,
                                                      @Param("user_code") String user_code, @Param("search_key") String search_key);

    //查询文章信息详情
    @Post("app$infoarticle/getArticleById")
    CommonRet<InfoArticleBean> getArticleById(@Param("id") String id);

    //删除我的文章
    @Post("app$infoarticle/deleteArticle")
    CommonRet deleteArticle(@Param("id") String id);

    //保存文章评论
    @Post("app$infoarticle/saveArticleComment")
    CommonRet saveArticleComment(@Param("id") String id, @Param("$comment_user_code") String comment_user_code,
                                 @Param("$comment") String comment);

    //删除文章评论
    @Post("app$infoarticle/deleteArticleComment")
    CommonRet deleteArticleComment(@Param("id") String id, @Param("user_code") String user_code);

    //查询评论列表
    @Post("app$infoarticle/getCommentList")
    CommonRet<List<InfoArticleCommentBean>> getCommentList(@Param("pageSize") int pageSize, @Param("currentPage") int currentPage,
                                                           @Param("article_id") String article_id);

    //收藏文章
    @Post("app$infoarticle/collectArticle")
    CommonRet collectArticle(@Param("article_id") String article_id, @Param("user_code") String user_code);

    //查询我的收藏文章列表
    @Post("app$infoarticle/getMyFavourArticleList")
    CommonRet<List<InfoArticleBean>> getMyFavourArticleList(@Param("pageSize") int pageSize, @Param("currentPage") int currentPage,
                                                            @Param("user_code") String user_code);

    //取消收藏文章
    @Post("app$infoarticle/deleteCollectArticle")
    CommonRet deleteCollectArticle(@Param("article_id") String article_id, @Param("user_code") String user_code);

    //分享文章
    @Post("app$infoarticle/shareArticle")
    CommonRet shareArticle(@Param("article_id") String article_id, @Param("user_code") String user_code,
                           @Param("share_type") String share_type);

    //查询文章分享与评论总数
    @Post("app$infoarticle/getCommentCount")
    CommonRet<Map<String, Object>> getCommentCount(@Param("article_id") String article_id);
}
