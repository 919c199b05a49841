/*
 * A @Before opens the game at level 0 so the handlers have a running activity. Each test then
 * sends ids through send, which builds unityMsg.msg{id} by reflection. Tests check the answers
 * list, ADManager's static fields and MyApplication.result.
 */
package com.elralor.HCRsibada.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** The crow, the plain answers, the pending product and the product table. */
public class MessagesTest extends GameHost {

    @Before
    public void openGame() {
        startGame(0);
    }

    @Test
    public void crowAnswersByBackCode() throws Exception {
        // At level 5, both 1027 and 1029 answer success.
        ADManager.backCode = 5;
        send("1027", callBack);
        send("1029", callBack);
        assertEquals(Arrays.asList("onSuccess(\"\")", "onSuccess(\"\")"), answers);

        answers.clear();
        // At level 2, msg1027 answers either way. A hundred tries must show both onSuccess("") and
        // onFail("game") and no other answer.
        ADManager.backCode = 2;
        for (int i = 0; i < 100; i++) {
            send("1027", callBack);
        }
        assertTrue(answers.contains("onSuccess(\"\")") && answers.contains("onFail(\"game\")"));
        assertEquals(2, answers.stream().distinct().count());

        answers.clear();
        // At level 1, neither message answers at all.
        ADManager.backCode = 1;
        send("1027", callBack);
        send("1029", callBack);
        assertTrue(answers.isEmpty());
    }

    @Test
    public void plainAnswers() throws Exception {
        // The expected list follows this id order: 1028 alone fails, and 1034 alone answers "1".
        for (String id : new String[]{"1028", "1032", "1033", "1034", "1041", "1042"}) {
            send(id, callBack);
        }
        assertEquals(Arrays.asList("onFail(\"game\")", "onSuccess(\"\")", "onSuccess(\"\")", "onSuccess(\"1\")",
                "onSuccess(\"\")", "onSuccess(\"\")"), answers);
    }

    @Test
    public void pendingProductIsTakenOnceAndKeptWithoutCallback() throws Exception {
        // A null callback leaves the pending product in place. The next call with a callback
        // answers and resets result to 0, and a third call with nothing pending still answers
        // success.
        MyApplication.result = 1;
        send("1040", null);
        assertEquals(1, MyApplication.result);
        send("1040", callBack);
        assertEquals(0, MyApplication.result);
        send("1040", callBack);
        assertEquals(Arrays.asList("onSuccess(\"\")", "onSuccess(\"\")"), answers);
    }

    @Test
    public void productTableAndChance() {
        ADManager manager = ADManager.getInstance();
        // 1008 and 1015 at the ends give 0 and "". 1014 costs 19800 yet has the same name as 1013.
        int[] ids = {1008, 1009, 1010, 1011, 1012, 1013, 1014, 1015};
        int[] money = new int[ids.length];
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            money[i] = manager.getMoney(ids[i]);
            names[i] = manager.getName(ids[i]);
        }
        assertEquals(Arrays.toString(new int[]{0, 600, 3000, 6800, 12800, 32800, 19800, 0}), Arrays.toString(money));
        assertEquals(Arrays.asList("", "700钻石", "4000钻石", "10000钻石", "20000钻石", "无限钻石", "无限钻石", ""),
                Arrays.asList(names));
        // chance(100) must hold every time and chance(0) never; a thousand rounds give a random
        // draw room to break either.
        for (int i = 0; i < 1000; i++) {
            assertTrue(manager.chance(100));
            assertFalse(manager.chance(0));
        }
    }
}
