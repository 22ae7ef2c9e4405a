// Stand-in backend: the stub server's in-memory data (loaded from stubs/data/seed.json) and its endpoints.
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class State {
    public static class Item { public String item_id, item_name, category_id, type_id, size, create_time, download_count, price,
            thumb_url, image_url, video_code, author_name, version, description, new_content, file_url; }
    public static class User { public String user_id, user_name, user_avatar, user_coin, nation_name, premium; }
    public static class Comment { public String comment_id, item_id, news_id, user_id, user_name, user_avatar, comment_message, duration; }
    public static class News { public String news_id, news_title, news_thumb_url, news_content_id, news_create_at; }
    public static class Winner { public String user_name, resource_meaning, nation_name; }
    public static class Unlock { public String sm_id, item_id, user_id, bought_datetime; }

    static final String BASE = "https://service.example/mine-craft-sv/";
    static final Map<String, String> SIZES = Map.of("20", "16x16", "21", "32x32", "22", "64x64", "23", "128x128");
    static final Comparator<Item> NEWEST = Comparator.comparing((Item i) -> i.create_time).reversed();
    static final Comparator<Item> HOTTEST = Comparator.comparing((Item i) -> Integer.parseInt(i.download_count)).reversed();

    public long random_seed;
    public int[] prizes;
    public Map<String, Integer> coin_packs;
    public List<String> corrupted_items;
    public Map<String, User> users;
    public List<Item> items;
    public List<Unlock> unlocked;
    public List<Comment> item_comments, news_comments;
    public List<News> news;
    public Map<String, String> html;
    public List<Winner> winners;
    /** item ids reported by report_corrupted_item, in order. */
    public List<String> corrupted_reports = new ArrayList<>();
    /** the params of every buy_coin_package call that credited coins. */
    public List<Map<String, String>> orders = new ArrayList<>();
    /** draws the wheel's prizes; seeded with random_seed on reset, tests may replace it. */
    public transient Random random;

    void seeded() {
        random = new Random(random_seed);
        for (Item i : items) {
            i.type_id = "5";
            i.size = SIZES.get(i.category_id);
            i.thumb_url = BASE + "images/thumb-" + i.item_id + ".png";
            i.image_url = BASE + "images/item-" + i.item_id + ".png";
            i.file_url = BASE + "files/" + i.item_id + ".mcpack";
        }
    }

    public Item item(String id) {
        return items.stream().filter(i -> i.item_id.equals(id)).findFirst().orElse(null);
    }

    public int coins(String uid) {
        return Integer.parseInt(users.get(uid).user_coin);
    }

    /** Answers {@code controller/action} for the form params; null when there is no such endpoint. */
    Object answer(String route, Map<String, String> p) {
        User u = p.get("user_id") == null ? null : users.get(p.get("user_id"));
        Item it = item(p.get("item_id"));
        int limit = Integer.parseInt(p.getOrDefault("limit_amount", p.getOrDefault("limit_count", "0")));
        switch (route) {
            case "general/get_item_by_type":
                return take(items.stream().filter(i -> i.type_id.equals(p.get("type_id"))).sorted(NEWEST), limit);
            case "MainHome/get_hot_texture_by_size":
                return take(items.stream().filter(i -> i.type_id.equals(p.get("item_type"))
                        && i.size.equals(p.get("size"))).sorted(HOTTEST), limit);
            case "MainHome/search_items_by_type":
                String word = p.getOrDefault("search_keyword", "").toLowerCase();
                return take(items.stream().filter(i -> i.type_id.equals(p.get("type_id"))
                        && i.item_name.toLowerCase().contains(word)).sorted(NEWEST), limit);
            case "general/get_suggest_item":
                return it == null ? List.of() : take(items.stream().filter(i -> i != it && i.category_id.equals(it.category_id)).sorted(HOTTEST), limit);
            case "general/get_more_item":
                return it == null ? List.of() : take(items.stream().filter(i -> i != it && i.author_name.equals(it.author_name)).sorted(NEWEST), limit);
            case "general/get_item_comment":
                List<Comment> own = item_comments.stream().filter(c -> c.item_id.equals(p.get("item_id"))).collect(Collectors.toList());
                return limit == 0 || own.size() <= limit ? own : own.subList(own.size() - limit, own.size());
            case "general/create_item_comment":
                return comment(u, item_comments, p, c -> c.item_id = p.get("item_id"));
            case "general/set_download_count":
                if (it == null) return response("404", "No such item", null, null);
                it.download_count = String.valueOf(Integer.parseInt(it.download_count) + 1);
                return response("200", "Download counted", it.download_count, null);
            case "general/report_corrupted_item":
                if (it == null) return response("404", "No such item", null, null);
                corrupted_reports.add(it.item_id);
                return response("200", "Report received", null, null);
            case "login/buy_item":
                if (u == null || it == null) return response("404", "No such user or item", null, null);
                if (unlocked.stream().anyMatch(s -> s.user_id.equals(u.user_id) && s.item_id.equals(it.item_id)))
                    return response("200", "Item already unlocked", u.user_coin, null);
                int left = Integer.parseInt(u.user_coin) - Integer.parseInt(it.price);
                if (left < 0) return response("216", "Not enough coins", u.user_coin, null);
                u.user_coin = String.valueOf(left);
                Unlock row = new Unlock();
                row.sm_id = String.valueOf(unlocked.size() + 1);
                row.item_id = it.item_id;
                row.user_id = u.user_id;
                row.bought_datetime = now();
                unlocked.add(row);
                return response("200", "Item unlocked", u.user_coin, null);
            case "login/get_item_unlocked":
                return unlocked.stream().filter(x -> x.user_id.equals(p.get("user_id"))).collect(Collectors.toList());
            case "general/get_reward_info":
                return limit == 0 || winners.size() <= limit ? winners : winners.subList(0, limit);
            case "login/rotate_reward":
                if (u == null) return response("404", "Sign in to spin", null, null);
                int index = random.nextInt(prizes.length), prize = prizes[index];
                u.user_coin = String.valueOf(Integer.parseInt(u.user_coin) + prize);
                Winner w = new Winner();
                w.user_name = u.user_name;
                w.resource_meaning = prize + " coins";
                w.nation_name = u.nation_name;
                winners.add(0, w);
                return response("200", "You won " + prize + " coins", String.valueOf(index), String.valueOf(prize));
            case "login/do_login":
                User n = users.computeIfAbsent(p.get("user_id"), id -> {
                    User x = new User();
                    x.user_id = id; x.user_coin = "0"; x.nation_name = ""; x.premium = "0";
                    return x;
                });
                if (p.get("user_name") != null && !p.get("user_name").isEmpty()) n.user_name = p.get("user_name");
                if (p.get("user_avatar") != null && !p.get("user_avatar").isEmpty()) n.user_avatar = p.get("user_avatar");
                return response("204", "Logged in", null, null);
            case "login/get_premium_status":
                return List.of(Map.of("premium", u != null && "1".equals(u.premium) ? 1 : 0));
            case "login/get_user_info":
                return u == null ? List.of() : List.of(u);
            case "general/buy_coin_package":
                Integer pack = coin_packs.get(p.getOrDefault("product_id", ""));
                if (u == null || pack == null) return response("404", "No such user or coin pack", null, null);
                u.user_coin = String.valueOf(Integer.parseInt(u.user_coin) + pack);
                orders.add(new HashMap<>(p));
                return response("303", "Coins added", u.user_coin, null);
            case "general/get_all_newest_news":
                return take(news.stream().sorted(Comparator.comparing((News x) -> x.news_create_at).reversed()), limit);
            case "news/get_news_comment":
                return take(news_comments.stream().filter(c -> c.news_id.equals(p.get("news_id")))
                        .sorted(Comparator.comparing((Comment c) -> c.duration).reversed()), limit);
            case "news/create_news_comment":
                return comment(u, news_comments, p, c -> c.news_id = p.get("news_id"));
            case "MainHome/get_html_content":
                String h = html.get(p.getOrDefault("html_content_id", ""));
                // stored as entities: the app decodes them with Html.fromHtml before showing the page
                return h == null ? List.of() : List.of(Map.of("html_content",
                        h.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")));
            default:
                return null;
        }
    }

    private Object comment(User u, List<Comment> list, Map<String, String> p, Consumer<Comment> owner) {
        if (u == null) return response("404", "Sign in to comment", null, null);
        Comment c = new Comment();
        c.comment_id = String.valueOf(100 + item_comments.size() + news_comments.size());
        owner.accept(c);
        c.user_id = u.user_id;
        c.user_name = u.user_name;
        c.user_avatar = u.user_avatar;
        c.comment_message = p.get("comment_message");
        c.duration = now();
        list.add(c);
        return response("200", "Comment added", c.comment_id, null);
    }

    private static <T> List<T> take(Stream<T> s, int limit) {
        return (limit > 0 ? s.limit(limit) : s).collect(Collectors.toList());
    }

    private static List<Map<String, String>> response(String code, String meaning, String result, String resourceMeaning) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("response_code", code);
        r.put("meaning", meaning);
        r.put("result", result);
        r.put("resource_meaning", resourceMeaning);
        return List.of(r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
