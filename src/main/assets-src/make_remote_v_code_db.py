#!/usr/bin/env python3
"""Builds src/main/assets/remote_v_code.db, the small IR code database the remote screens read
(outsideremotelib RemoteVCodeDB / RemoteLocalDataSource, NewGetid, OneKeyPairUtil).

device ids follow IconGlobal.DB_DEVICE_ID_TO_NAME_INT; device_name must equal the strings the code
compares with (R.string.air_conditioner, television, stb, dvd, electirc_fan, air_cleaner, projector,
soundbox1, weater_heater; "IPTV" is a literal in the code).
formats.id == formats.fid, so m_format_id works both as formats.id (test data) and as fid (one-key
pairing); matchs is the bit string of format_string, which is the power code as comma-separated hex.
Usage: python3 make_remote_v_code_db.py [out.db]
"""
import os, random, sqlite3, sys

OUT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "assets", "remote_v_code.db")

# id, device_name, description, key count (m_key_squency for keyed remotes), label prefix, brands
DEVICES = [
    (1, "Air conditioner", "空调", None, "KFR-", ["美的", "格力", "海尔", "Daikin"]),
    (2, "TV", "电视", 27, "LED", ["海信", "长虹", "创维", "Sony"]),
    (3, "Set-top box", "机顶盒", 26, "EC", ["华为", "中兴", "九洲", "Skyworth"]),
    (4, "DVD", "影碟机", 16, "DVP-", ["先科", "步步高", "Philips", "Pioneer"]),
    (5, "Fan", "电风扇", 5, "FS-", ["美的", "艾美特", "先锋", "Dyson"]),
    (6, "Air purifier", "空气净化器", 7, "KJ", ["小米", "亚都", "Philips", "Sharp"]),
    (7, "IPTV", "网络盒子", 11, "BOX-", ["小米", "天猫魔盒", "华为", "Apple"]),
    (8, "Projector", "投影仪", 24, "H", ["极米", "坚果", "Epson", "BenQ"]),
    (9, "Audio", "音响", 10, "R", ["漫步者", "惠威", "Bose", "JBL"]),
    (10, "Water heater", "热水器", 8, "ES", ["海尔", "万和", "史密斯", "Ariston"]),
]
AC_TABLES = [14, 3000, 15000]  # the key tables AirCalculate.ACgetKIndex knows


def main():
    rnd = random.Random(20180601)
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.executescript("""
        CREATE TABLE android_metadata (locale TEXT);
        CREATE TABLE device (id INTEGER PRIMARY KEY, device_name TEXT NOT NULL, description TEXT NOT NULL);
        CREATE TABLE brands (id INTEGER PRIMARY KEY, device_id INTEGER NOT NULL, brandname TEXT,
                             model_list TEXT NOT NULL);
        CREATE TABLE formats (id INTEGER PRIMARY KEY, fid INTEGER NOT NULL, device_id INTEGER NOT NULL,
                              matchs TEXT, format_string TEXT NOT NULL);
        CREATE TABLE model (id INTEGER PRIMARY KEY, device_id INTEGER NOT NULL, m_code TEXT NOT NULL,
                            m_label TEXT, m_search_string TEXT, m_keyfile TEXT NOT NULL,
                            m_key_squency INTEGER, m_rank TEXT, m_format_id TEXT NOT NULL, m_epd TEXT);
    """)
    db.execute("INSERT INTO android_metadata VALUES (?)", ("en_US",))
    brand_id = model_id = fid = 0
    for dev_id, name, desc, keys, prefix, brands in DEVICES:
        db.execute("INSERT INTO device VALUES (?, ?, ?)", (dev_id, name, desc))
        fids = []
        for n_bytes in ([52, 38, 28] if dev_id == 1 else [24, 20, 16]):
            fid += 1
            code = [rnd.randrange(256) for _ in range(n_bytes)]
            bits = "".join(format(b, "08b") for b in code)
            db.execute("INSERT INTO formats VALUES (?, ?, ?, ?, ?)",
                       (fid, fid, dev_id, bits, ",".join("%02X" % b for b in code)))
            fids.append(fid)
        n = 0
        for b, brand in enumerate(brands):
            codes = []
            for m in range(3 if b % 2 == 0 else 2):
                n += 1
                model_id += 1
                keyfile = dev_id * 100 + n
                m_code = "%04d" % keyfile
                # the last model of a brand has no label: the list then shows brand + m_code
                label = "" if m == (2 if b % 2 == 0 else 1) else "%s %s%d" % (brand, prefix, 20 + 5 * n)
                seq = AC_TABLES[(n - 1) % 3] if keys is None else keys
                db.execute("INSERT INTO model VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                           (model_id, dev_id, m_code, label, brand, str(keyfile), seq,
                            str(rnd.randrange(0, 50)), str(fids[(n - 1) % 3]), ""))
                codes.append(m_code)
            brand_id += 1
            db.execute("INSERT INTO brands VALUES (?, ?, ?, ?)", (brand_id, dev_id, brand, ",".join(codes)))
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
